/** Stand-in for kotlinx.coroutines' Channel (obfuscated as Lc.e_2): a queue of sent elements, polled by the receiver. */
package Lc;

public interface e_2 extends java.util.Queue<Object> {}
