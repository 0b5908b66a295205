/** Stand-in for a packed Compose Color (invented package graphics): the colour as its packed Long. */
package graphics

class ColorHolder(@JvmField val value: Long)
