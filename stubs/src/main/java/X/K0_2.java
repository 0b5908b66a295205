/** Stand-in for Compose's SlotTable (obfuscated as X.K0_2). */
package X;

public class K0_2 {}
