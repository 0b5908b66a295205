/** Stand-in for Guava's ImmutableList (obfuscated as H9.j0_2): a list that is not changed (no member is read). */
package H9;

public abstract class j0_2<E> extends java.util.AbstractList<E> {
}
