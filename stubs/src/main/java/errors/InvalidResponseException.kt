/** Stand-in for an SNTP client's invalid-response error (invented package errors). */
package errors

class InvalidResponseException(message: String) : java.io.IOException(message)
