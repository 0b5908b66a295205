/** Stand-in for Compose's DefaultFontFamily (obfuscated as Y0.f_2). */
package Y0;

public class f_2 {}
