/** Stand-in for Compose foundation's LazyLayoutKeyIndexMap (obfuscated as C0.a_2), built over a range of the list content. */
package C0

class a_2(val range: IntRange, val content: I.i_2)
