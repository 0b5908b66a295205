/** Stand-in for an obfuscated class (androidx.credentials...getdigitalcredential.a_2) of the compiled app: named here as the type of MigrationBuilder.controller. */
package androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential

open class a_2
