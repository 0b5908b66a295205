/** Stand-in for an obfuscated screen controller (r5.u_2): j() acts on an active state, i() on the r5.m step; each counts its calls. */
package r5;

public class u_2 {
    public int activeCalls;
    public int stepCalls;

    public void j() {
        activeCalls++;
    }

    public void i() {
        stepCalls++;
    }
}
