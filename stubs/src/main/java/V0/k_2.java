/** Stand-in for Compose's LinkAnnotation.Clickable (obfuscated as V0.k_2): a text link with its own click handling. */
package V0;

public class k_2 extends m {}
