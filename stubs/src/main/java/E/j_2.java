/** Stand-in for Compose foundation's lazy-list item interval (obfuscated as E.j_2). */
package E;

public class j_2 {}
