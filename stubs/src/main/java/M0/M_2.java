/** Stand-in for Compose UI's configuration callbacks (obfuscated as M0.M_2): a ComponentCallbacks. */
package M0;

public interface M_2 extends android.content.ComponentCallbacks {}
