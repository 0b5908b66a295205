/** Stand-in for Compose's LayoutCoordinates (obfuscated as L0.g0_2). */
package L0;

public interface g0_2 {}
