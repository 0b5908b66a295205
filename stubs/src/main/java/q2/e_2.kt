/** Stand-in for Media3's HorizontalTextInVerticalContextSpan (obfuscated as q2.e_2): a span with no data. */
package q2

class e_2
