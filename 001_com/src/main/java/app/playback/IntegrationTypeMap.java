/*
 * Builds a lookup table from IntegrationType ordinals to small case numbers, for switching over
 * that enum by number.
 */
package app.playback;

import com.valsafen.android.api.IntegrationType;

public abstract class IntegrationTypeMap {
    /**
     * Indexed by ordinal; the listed constants map to 1 through 10, and any other constant keeps
     * the default 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IntegrationType.values().length];
        // Each store has its own try, so if a constant is absent at run time, NoSuchFieldError
        // skips only that entry and the rest are still filled.
        try {
            mapping[IntegrationType.THEO_LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.CAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.THEO_ADS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.GOOGLE_DAI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.GOOGLE_IMA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.AWS_MEDIATAILOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.ANALYTICS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.MEDIA3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.MILLICAST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntegrationType.DVR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
