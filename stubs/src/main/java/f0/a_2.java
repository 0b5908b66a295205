/** Stand-in for an obfuscated Compose runtime counter (f0.a_2): an AtomicInteger with a 4-bit field in bits 27 to 30 beside the count. */
package f0;

public class a_2 extends java.util.concurrent.atomic.AtomicInteger {}
