/** Stand-in for an optional-value marker type (invented name option.Option). */
package option

interface Option<out T>
