/** Stand-in for the transport library's TransportBackendDiscovery: the service whose metadata names the backends. */
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
