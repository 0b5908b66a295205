/** Stand-in for Media3's Timeline (obfuscated as androidx.media3.common.d0_2): whether it is empty, and a period looked up by its uid. */
package androidx.media3.common

abstract class d0_2 {
    abstract fun isEmpty(): Boolean

    abstract fun getPeriodByUid(uid: Any?, period: Any): Any
}
