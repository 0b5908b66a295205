/** Stand-in for Navigation's OnDestinationChangedListener (obfuscated as R4.e_2). */
package R4;

public interface e_2 {}
