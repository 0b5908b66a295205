/** Stand-in for an obfuscated UI item (d5.g): a, its value. */
package d5;

public class g {
    public Object a;
}
