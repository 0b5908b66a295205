/** Stand-in for Compose foundation's lazy-list interval of the focused fetch (obfuscated as E.n_2). */
package E;

public class n_2 {}
