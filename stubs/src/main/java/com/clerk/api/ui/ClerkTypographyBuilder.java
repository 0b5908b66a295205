/** Stand-in for the sign-in SDK's typography builder (com.clerk.api.ui.ClerkTypographyBuilder). */
package com.clerk.api.ui;

public class ClerkTypographyBuilder {}
