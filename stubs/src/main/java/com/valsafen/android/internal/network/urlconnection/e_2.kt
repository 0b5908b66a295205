/** Stand-in for an obfuscated lambda of the SDK's URLConnection network layer (com.valsafen.android.internal.network.urlconnection.e_2): a(e) disconnects the connection it holds. */
package com.valsafen.android.internal.network.urlconnection

import java.net.HttpURLConnection

class e_2(@JvmField val connection: HttpURLConnection) {
    companion object {
        @JvmStatic fun a(e: e_2) = e.connection.disconnect()
    }
}
