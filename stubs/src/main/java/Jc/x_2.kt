/** Stand-in for kotlinx.coroutines' CoroutineExceptionHandler key (obfuscated as Jc.x_2.a). */
package Jc

import kotlinx.coroutines.CoroutineExceptionHandler

object x_2 {
    @JvmField val a: CoroutineExceptionHandler.Key = CoroutineExceptionHandler.Key
}
