/** Stand-in for the future a constraint-tracking worker chains to (invented package updates). */
package updates

import concurrent.ResultFuture

typealias ConstraintUpdate = ResultFuture
