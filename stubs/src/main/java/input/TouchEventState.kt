/** Stand-in for Compose UI's pointer-interop filter (invented package input): the view's touch handler. */
package input

import android.view.MotionEvent

class TouchEventState(@JvmField val onTouchEvent: (MotionEvent) -> Any?)
