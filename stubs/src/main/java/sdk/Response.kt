/** Stand-in for a cast SDK's response to a request (invented package sdk). */
package sdk

open class Response
