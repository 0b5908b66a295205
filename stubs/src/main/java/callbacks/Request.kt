/** Stand-in for an outside request type (obfuscated as callbacks.Request) handed to the ads helper's createAdapter. */
package callbacks

class Request
