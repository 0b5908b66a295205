/** Stand-in for Volley's ClientError (invented name network.ClientError): a 4xx answer. */
package network

class ClientError : RequestError()
