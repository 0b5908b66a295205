/** Stand-in for Navigation Compose's ComposeNavigator.Destination (obfuscated as F3.h_2). */
package F3;

public class h_2 extends E3.x_2 {}
