/** Stand-in for kotlin-reflect's ErrorType (invented package errortypes): a type that stands for one that couldn't be computed. */
package errortypes

import types.UnwrappedType

class ErrorType(@JvmField val message: String) : UnwrappedType
