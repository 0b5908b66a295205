/*
 * Reads the advertising identifier and the limit-ad-tracking flag through Google Play services'
 * AdvertisingIdClient. Each lookup falls back to the string "UNKNOWN" when it throws. The lookup
 * blocks, so these methods belong off the main thread.
 */
package advertising;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import logging.Logger2;

public final
class AdvertisingIdProvider implements AdIdProvider
{
    public final Context context;

    public
    AdvertisingIdProvider(Application application)
    {
        // Keeps the application context rather than the passed object, so the provider is tied to
        // the whole app's lifetime.
        context = application.getApplicationContext();
    }

    @Override
    public final
    String getAdvertisingId()
    {
        String id;

        try
        {
            // Each call makes a fresh lookup; neither method caches a result for the other.
            id = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
        }
        catch (Exception e)
        {
            Logger2.error("MobileAdvertisingIdClient", "Error getting IDFA " + e.getMessage());
            // Any failure yields the literal "UNKNOWN" rather than null, so callers must compare
            // against that string.
            id = "UNKNOWN";
        }

        Logger2.debug("MobileAdvertisingIdClient", "IDFA = " + id);
        return id;
    }

    @Override
    public final
    String isLimitAdTrackingEnabled2()
    {
        String limited;

        try
        {
            // The boolean becomes "true" or "false", so success and failure share the same string
            // return type.
            limited = String.valueOf(AdvertisingIdClient.getAdvertisingIdInfo(this.context).isLimitAdTrackingEnabled());
        }
        catch (Exception e)
        {
            Logger2.error("MobileAdvertisingIdClient", "Error checking isLimitAdTrackingEnabled" + e.getMessage());
            limited = "UNKNOWN";
        }

        Logger2.debug("MobileAdvertisingIdClient", "Limit Ad tracking = " + limited);
        return limited;
    }
}
