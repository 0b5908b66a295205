/*
 * Static helpers that make single Android framework calls: reading typed parcelable extras from an
 * Intent or Bundle under fixed keys, building text layouts with preset arguments, and reaching
 * back-navigation dispatchers on host activities and dialogs and registering callbacks on them.
 * The class is abstract and holds only static methods with no shared state, so calls can be made
 * in any order. The getters pass the expected Class to the typed overload and return Object for
 * the caller to cast.
 */
package app.credential;

import navigation.MetricsManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import ui.HostActivity;
import ui.HostDialog;

public abstract class PlatformCompat {

    /**
     * The caller picks the expected class; the key string is fixed and shared with the other
     * response and exception getters below.
     */
    public static Object getBeginGetCredentialResponse(Intent intent, Class type) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", type);
    }

    public static Object getCreateCredentialException(Intent intent, Class type) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", type);
    }

    public static Object getGetCredentialException(Intent intent, Class type) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", type);
    }

    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        // A flags value of 0 requests no optional package information.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence sequence, TextPaint paint, TextDirectionHeuristic heuristic) {
        // Passes true for fallback line spacing and null for the metrics object, so no existing
        // Metrics instance is reused.
        return BoringLayout.isBoring(sequence, paint, heuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence sequence, TextPaint paint, int width, Layout.Alignment alignment,
            BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Spacing is fixed at multiplier 1.0 and extra 0.0, and the final true enables fallback
        // line spacing, matching isBoring above.
        return new BoringLayout(sequence, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize,
                ellipsizedWidth, true);
    }

    public static OnBackInvokedDispatcher getActivityBackDispatcher(HostActivity activity) {
        // The host activity must be an Activity at run time, or the cast throws
        // ClassCastException.
        return ((Activity) activity).getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getDialogBackDispatcher(HostDialog dialog) {
        // The cast goes through Object so it compiles whatever HostDialog's declared type is; an
        // instance that is not a Dialog throws ClassCastException.
        return ((Dialog) (Object) dialog).getOnBackInvokedDispatcher();
    }

    public static Object getCreateCredentialResponse(Intent intent, Class type) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", type);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    // Registered at overlay priority.
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, MetricsManager callback) {
        // The callback object must also be an OnBackInvokedCallback at run time, or the cast
        // throws ClassCastException.
        dispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static Object getGetCredentialResponse(Intent intent, Class type) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", type);
    }

    public static Object getProviderData(Bundle bundle) {
        // Provider data is read as an Intent nested in the bundle.
        return bundle.getParcelable("androidx.identitycredentials.BUNDLE_KEY_PROVIDER_DATA", Intent.class);
    }
}
