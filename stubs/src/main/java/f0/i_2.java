/** Stand-in for Compose's rememberComposableLambda (obfuscated as f0.i_2): c(key, lambda, composer) gives the lambda to compose. */
package f0;

public final class i_2 {
    private i_2() {}

    /**
     * Returns lambda unchanged; Compose remembers a ComposableLambdaImpl under key.
     */
    public static Object c(int key, Object lambda, X.s composer) {
        return lambda;
    }
}
