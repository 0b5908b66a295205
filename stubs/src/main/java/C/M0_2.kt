/** Stand-in for an obfuscated merged recompose lambda (C.M0_2): kind 18 composes the follow panel's LoadingIndicator again; the stand-in composer never recomposes, so it is only held. */
package C

class M0_2(val changed: Int, val kind: Int, val argument: Any?)
