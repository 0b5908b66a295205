/** Stand-in for Media3's Metadata (obfuscated as androidx.media3.common.I_2): the decoded entries, as real Media3 Metadata.Entry objects. */
package androidx.media3.common

class I_2(@JvmField val a: Array<Metadata.Entry>)
