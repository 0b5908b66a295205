/** Stand-in for Compose's LinkAnnotation (obfuscated as V0.m): a URL (V0.l_2) or a clickable (V0.k_2) text link. */
package V0;

public abstract class m {}
