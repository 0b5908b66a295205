/** Stand-in for the Cast framework's TextTrackStyle (not served): a sender's caption style, passed through unread. */
package com.google.android.gms.cast;

public class TextTrackStyle {
}
