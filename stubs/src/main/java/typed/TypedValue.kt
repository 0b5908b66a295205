/** Stand-in for a typed value (invented package typed) that TypedWrapper wraps. */
package typed

interface TypedValue
