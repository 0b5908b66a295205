/** Stand-in for an obfuscated Compose UI value (n5.y_2). */
package n5;

public class y_2 {}
