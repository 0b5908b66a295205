/** Stand-in for Hilt's generated component supplier of the application: holds the application the singleton component is built for. */
package listener

import android.app.Application

class ListenerConfig(@JvmField val application: Application)
