/** Stand-in for Media3's MediaMetadata (obfuscated as androidx.media3.common.G_2): holds a real MediaMetadata built from its builder; a() gives a builder from it, equal when the metadata are. */
package androidx.media3.common;

public final class G_2 {
    public final MediaMetadata metadata;

    public G_2(MediaMetadata.Builder builder) { metadata = builder.build(); }

    public MediaMetadata.Builder a() { return metadata.buildUpon(); }

    @Override
    public boolean equals(Object other) { return other instanceof G_2 && metadata.equals(((G_2) other).metadata); }

    @Override
    public int hashCode() { return metadata.hashCode(); }
}
