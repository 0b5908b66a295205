/** Stand-in for an obfuscated Leanback interface (androidx.leanback.widget.I_2); no member is called. */
package androidx.leanback.widget

interface I_2
