/** Stand-in for Compose's Density (obfuscated as g1.c): S(dp) converts dp to pixels, at density 1 here. */
package g1;

public interface c {
    default float S(int dp) {
        return dp;
    }
}
