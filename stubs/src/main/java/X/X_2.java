/** Stand-in for an obfuscated Compose runtime value (X.X_2) that a composer action is built with and never keeps. */
package X;

public class X_2 {}
