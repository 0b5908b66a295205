/** Stand-in for the Cast framework's MediaMetadata (not served): string values by key and the images of the media. */
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    private final Bundle values = new Bundle();
    private final List<WebImage> images = new ArrayList<>();

    /**
     * Any key is stored here, unlike the Cast framework, which throws for empty or non-string
     * keys.
     */
    public void putString(String key, String value) { values.putString(key, value); }

    public String getString(String key) { return values.getString(key); }

    public void addImage(WebImage image) { images.add(image); }

    public List<WebImage> getImages() { return images; }
}
