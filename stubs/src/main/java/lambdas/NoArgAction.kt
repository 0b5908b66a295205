/** Stand-in for kotlin-reflect's no-argument lambdas (invented name lambdas.NoArgAction). */
package lambdas

interface NoArgAction : () -> Any?
