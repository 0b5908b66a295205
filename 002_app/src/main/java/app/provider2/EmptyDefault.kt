/*
 * The private constructor leaves INSTANCE as the only instance, shared by every caller.
 */
package app.provider2

/** The value ProviderFactory id 0 provides: an empty default. */
class EmptyDefault private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyDefault()
    }
}
