/** Stand-in for kotlinx.coroutines' IO dispatcher holder (obfuscated as Qc.d_2): `b` is Dispatchers.IO. */
package Qc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
