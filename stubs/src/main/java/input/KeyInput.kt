/** Stand-in for Compose's KeyEvent (invented name input.KeyInput): the Android key event it wraps. */
package input

class KeyInput(val nativeKeyEvent: android.view.KeyEvent)
