/** Stand-in for the sign-in SDK's SignUpWithIdTokenBuilder: a sign-up request; the sign-in service is not rebuilt. */
package com.clerk.api.auth.builders;

public class SignUpWithIdTokenBuilder {}
