/** Stand-in for Retrofit's Converter (invented name common.Converter): converts a value from one type to another. */
package common

interface Converter<F, T> {
    fun convert(value: F?): T
}
