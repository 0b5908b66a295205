/** Stand-in for kotlinx.coroutines' job builders (obfuscated as Jc.C_2): d() is SupervisorJob(). */
package Jc

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object C_2 {
    @JvmStatic fun d(): CompletableJob = SupervisorJob()
}
