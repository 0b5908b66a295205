/** Stand-in for Kotlin's ResultKt (obfuscated as Ya.a_2): e(result) rethrows a failed result, as throwOnFailure does. */
package Ya;

public final class a_2 {
    private a_2() {}

    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
