/** Stand-in for Navigation's NavArgument builder (obfuscated as E3.o_2). */
package E3;

public class o_2 {}
