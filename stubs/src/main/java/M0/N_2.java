/** Stand-in for Compose UI's memory callbacks (obfuscated as M0.N_2): a ComponentCallbacks2. */
package M0;

public interface N_2 extends android.content.ComponentCallbacks2 {}
