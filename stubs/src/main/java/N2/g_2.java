/** Stand-in for Media3's TextOutput (obfuscated as N2.g_2): the text renderer's cues, as a cue group and as a list. */
package N2;

public interface g_2 {
    void onCues(q2.c_2 cues);
    void d(H9.j0_2 items);
}
