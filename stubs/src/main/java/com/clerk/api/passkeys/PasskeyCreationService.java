/** Stand-in for the sign-in SDK's PasskeyCreationService: a(value) would set up passkey creation; the sign-in service is not rebuilt, so it does nothing. */
package com.clerk.api.passkeys;

public final class PasskeyCreationService {
    private PasskeyCreationService() {}

    public static Object a(Xc.f_2 value) {
        return Ya.C_2.a;
    }
}
