/** Stand-in for an obfuscated Kotlin marker annotation (Ya.c) on an api member; it has no effect. */
package Ya

annotation class c
