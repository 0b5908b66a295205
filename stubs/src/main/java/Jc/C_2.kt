/** Stand-in for kotlinx.coroutines' scope builders (obfuscated as Jc.C_2): hands on to kotlinx.coroutines. */
package Jc

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object C_2 {
    /** CoroutineScope(context). */
    @JvmStatic fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorJob(). */
    @JvmStatic fun d(): CompletableJob = SupervisorJob()

    /** scope.cancel(cause). */
    @JvmStatic fun g(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /** launch's default-argument form: mask bit 1 = no context, bit 2 = default start. */
    @JvmStatic fun v(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
}
