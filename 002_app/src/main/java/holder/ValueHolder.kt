/*
 * Exposes one value of any type through value, which may be null.
 */
package holder

/** Holds one object that is handed on under a wider type (the EPG view model's saved-programs source). */
interface ValueHolder {
    val value: Any?
}
