/** Stand-in for the sign-in SDK's Auth: a(builder) would sign up with an id token; the sign-in service is not rebuilt, so it does nothing. */
package com.clerk.api.auth;

import com.clerk.api.auth.builders.SignUpWithIdTokenBuilder;

public final class Auth {
    private Auth() {}

    public static Object a(SignUpWithIdTokenBuilder builder) {
        return Ya.C_2.a;
    }
}
