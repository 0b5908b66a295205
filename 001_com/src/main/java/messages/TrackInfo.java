/*
 * Immutable pair of track id and language code, both set once in the constructor; toString prints
 * them as TrackInfo{id, language}.
 */
package messages;

/**
 * A text or audio track as the sender names it: the screen's track id and its language.
 */
public final class TrackInfo {
    public final String screenTrackId;
    public final String languageCode;

    public TrackInfo(String screenTrackId, String languageCode) {
        this.screenTrackId = screenTrackId;
        this.languageCode = languageCode;
    }

    @Override
    public String toString() {
        return "TrackInfo{" + screenTrackId + ", " + languageCode + "}";
    }
}
