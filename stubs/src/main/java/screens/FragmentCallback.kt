/** Stand-in for AndroidX Fragment's lifecycle callback (invented package screens); no member is called. */
package screens

interface FragmentCallback
