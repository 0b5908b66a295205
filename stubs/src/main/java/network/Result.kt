/** Stand-in for the sign-in HTTP client's result (invented name network.Result): a success with the answer's status code. */
package network

open class Result(@JvmField val statusCode: Int = 200)
