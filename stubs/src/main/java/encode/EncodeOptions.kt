/** Stand-in for Glide's Options (invented package encode): the options an encoder gets. */
package encode

open class EncodeOptions
