/** Stand-in for the Clerk SDK's VerificationType: what a code verifies. */
package com.clerk.api.auth.types

enum class VerificationType { PHONE, EMAIL }
