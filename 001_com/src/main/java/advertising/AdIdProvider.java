/*
 * Supplies an advertising identifier and the limit-ad-tracking flag, each as a string.
 */
package advertising;

public
interface AdIdProvider
{
    String getAdvertisingId();

    String isLimitAdTrackingEnabled2();
}
