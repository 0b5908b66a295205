/** Stand-in for an obfuscated marker interface (G9.d_2) of the compiled app; no member is called. */
package G9

interface d_2
