/** Stand-in for Compose's GenericFontFamily (obfuscated as Y0.v). */
package Y0;

public class v {}
