/** Stand-in for the Cast framework's MediaTrack (not served): a track of the loaded media, with its id, name and language. */
package com.google.android.gms.cast;

public class MediaTrack {
    private final long id;
    private final String name;
    private final String language;

    public MediaTrack(long id, String name, String language) {
        this.id = id;
        this.name = name;
        this.language = language;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public String getLanguage() { return language; }
}
