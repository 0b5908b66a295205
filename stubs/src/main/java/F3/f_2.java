/** Stand-in for Navigation Compose's dialog destination (obfuscated as F3.f_2). */
package F3;

public class f_2 extends E3.v {}
