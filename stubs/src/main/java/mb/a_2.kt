/** Stand-in for Kotlin's Function0 (obfuscated as mb.a_2): a function of no arguments. */
package mb

interface a_2 : () -> Any?
