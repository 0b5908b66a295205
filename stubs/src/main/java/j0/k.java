/** Stand-in for Compose's snapshot state record (obfuscated as j0.k). */
package j0;

public class k {}
