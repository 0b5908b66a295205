/** Stand-in for an obfuscated class (androidx.credentials...getdigitalcredential.a_2) of the compiled app: named here as the type of MigrationBuilder.controller; PlayerEventForwarder builds it as a Media3 listener event (a value and its kind). */
package androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential

open class a_2() {
    @JvmField var value: Any? = null
    @JvmField var kind = 0
    constructor(value: Any?, kind: Int) : this() { this.value = value; this.kind = kind }
}
