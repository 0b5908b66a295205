/** Stand-in for the sign-in SDK's ClerkApi: a(value) would configure its client; the sign-in service is not rebuilt, so it does nothing. */
package com.clerk.api.network;

public final class ClerkApi {
    private ClerkApi() {}

    public static Object a(Xc.f_2 value) {
        return Ya.C_2.a;
    }
}
