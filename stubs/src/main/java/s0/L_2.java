/** Stand-in for Compose's GraphicsLayerScope (obfuscated as s0.L_2): n(shadowElevation), h(clip), q(shape). */
package s0;

public interface L_2 {
    void n(float shadowElevation);

    void h(boolean clip);

    void q(Object shape);
}
