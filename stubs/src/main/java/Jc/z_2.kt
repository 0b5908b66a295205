/** Stand-in for kotlinx.coroutines' CoroutineScope (obfuscated as Jc.z_2): the scope a decompiled suspend lambda runs in; A() its context. */
package Jc

interface z_2 : kotlinx.coroutines.CoroutineScope {
    fun A(): kotlin.coroutines.CoroutineContext = coroutineContext
}
