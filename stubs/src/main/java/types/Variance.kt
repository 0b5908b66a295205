/** Stand-in for kotlin-reflect's Variance (invented package types). */
package types

enum class Variance { INVARIANT, IN, OUT }
