/** Stand-in for Compose's GraphicsLayer (obfuscated as s0.L_2): q(outline) sets the outline, h(clip) the clip flag. */
package s0;

public class L_2 {
    public Object outline;
    public boolean clip;

    public void q(Object outline) { this.outline = outline; }

    public void h(boolean clip) { this.clip = clip; }
}
