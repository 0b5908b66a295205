/** Stand-in for the sign-in SDK's typography defaults (com.clerk.api.ui.ClerkTypographyDefaults): a(builder) applies the defaults. */
package com.clerk.api.ui;

public final class ClerkTypographyDefaults {
    private ClerkTypographyDefaults() {}

    public static Object a(ClerkTypographyBuilder builder) { return builder; }
}
