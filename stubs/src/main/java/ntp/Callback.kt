/** Stand-in for an SNTP client's collaborator (invented package ntp): the DNS or datagram hook handed to the client. */
package ntp

interface Callback
