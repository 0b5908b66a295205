/** Stand-in for Compose foundation's LazyListScope (obfuscated as E.k_2). */
package E;

public interface k_2 {}
