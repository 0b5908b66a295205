/** Stand-in for an obfuscated step of the r5.o_2 screen state (r5.m). */
package r5;

public class m {}
