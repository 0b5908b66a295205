/** Stand-in for Media3's MetadataOutput (obfuscated as J2.b_2): the metadata renderer's output. */
package J2;

public interface b_2 {
    void onMetadata(androidx.media3.common.I_2 metadata);
}
