/** Stand-in for an outside callback type (obfuscated as callbacks.Callback) that the ads helper's createAdapter answers. */
package callbacks

interface Callback
