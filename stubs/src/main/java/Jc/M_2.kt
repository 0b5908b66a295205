/** Stand-in for kotlinx.coroutines' Dispatchers (obfuscated as Jc.M_2): a is the dispatcher for blocking I/O. */
package Jc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object M_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.IO
}
