/** Stand-in for Compose foundation's lazy-list interval (obfuscated as E.m). */
package E;

public class m {}
