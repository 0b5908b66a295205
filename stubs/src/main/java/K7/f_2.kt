/** Stand-in for Hilt's EntryPoints (obfuscated as K7.f_2): t(entryPoint, component) hands on to dagger.hilt.EntryPoints.get. */
package K7

import dagger.hilt.EntryPoints

object f_2 {
    @JvmStatic fun <T> t(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)
}
