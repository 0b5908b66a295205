/** Stand-in for an obfuscated merged-lambda class (androidx.lifecycle.Z_2): built with its case number. */
package androidx.lifecycle

class Z_2(@JvmField val kind: Int)
