/** Stand-in for the Cast framework's RequestData (not served): a sender's request with its custom data. */
package com.google.android.gms.cast;

import org.json.JSONObject;

public class RequestData {
    public JSONObject customData;

    public JSONObject getCustomData() { return customData; }
}
