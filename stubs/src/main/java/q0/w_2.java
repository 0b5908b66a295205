/** Stand-in for Compose's FocusRequester (obfuscated as q0.w_2): c is the requester that cancels a focus move; a(requester) asks focus for it, counted in focusRequests. */
package q0;

public class w_2 {
    public static final w_2 c = new w_2();

    public int focusRequests;

    /** requestFocus: with no focus system under the stand-in, the request is counted. */
    public static void a(w_2 requester) {
        // The request is only counted and focus never moves; Compose's FocusRequester.requestFocus
        // asks the focus system to focus the requester's target.
        requester.focusRequests++;
    }
}
