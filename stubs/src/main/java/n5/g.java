/** Stand-in for an obfuscated Compose UI value (n5.g). */
package n5;

public class g {}
