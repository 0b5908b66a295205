/** Stand-in for an obfuscated holder (Kb.d0_2): d its value. */
package Kb;

public class d0_2 {
    public Object d;
}
