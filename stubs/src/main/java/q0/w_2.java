/** Stand-in for Compose's FocusRequester (obfuscated as q0.w_2): c is the requester that cancels a focus move. */
package q0;

public class w_2 {
    public static final w_2 c = new w_2();
}
