/** Stand-in for Kotlin's CoroutineContext (obfuscated as cb.i_2): a context that hands every call on to the one it wraps. */
package cb

import kotlin.coroutines.CoroutineContext

class i_2(val context: CoroutineContext) : CoroutineContext by context
