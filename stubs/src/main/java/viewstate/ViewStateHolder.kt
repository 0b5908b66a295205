/** Stand-in for a holder of a weakly referenced SDK context (invented package viewstate). */
package viewstate

import java.lang.ref.WeakReference

class ViewStateHolder(@JvmField val contextRef: WeakReference<Any>)
