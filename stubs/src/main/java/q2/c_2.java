/** Stand-in for Media3's CueGroup (obfuscated as q2.c_2): the cues shown at one time (no member is read). */
package q2;

public final class c_2 {
}
