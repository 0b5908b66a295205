/** Stand-in for kotlin-reflect's JavaTypeFlexibility (as app.types.Flexibility). */
package app.types

enum class Flexibility { INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND }
