/** Stand-in for an obfuscated bounds provider (C6.a_2): the bounds a bring-into-view request asks for. */
package C6;

public interface a_2 {}
