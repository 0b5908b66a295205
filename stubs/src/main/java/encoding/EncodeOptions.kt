/** Stand-in for Glide's Options as an encoder receives them (invented name encoding.EncodeOptions). */
package encoding

class EncodeOptions
