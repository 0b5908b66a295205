/** Stand-in for kotlin-reflect's one-argument lambdas (invented name lambdas.OneArgAction), such as a name filter. */
package lambdas

interface OneArgAction : (Any?) -> Any?
