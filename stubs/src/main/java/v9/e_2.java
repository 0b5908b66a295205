/** Stand-in for a Media3 analytics event (obfuscated as v9.e_2): the audio position advancing. */
package v9;

public final class e_2 {
    public final y2.a_2 eventTime;
    public final long position;

    public e_2(y2.a_2 eventTime, long position) {
        this.eventTime = eventTime;
        this.position = position;
    }
}
