/** Stand-in for a Compose runtime key (invented name runtime.ScopeKey). */
package runtime

open class ScopeKey
