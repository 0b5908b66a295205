/** Stand-in for an obfuscated item list that the SDK's integration player hands on (Za.l_2). */
package Za;

public class l_2 {}
