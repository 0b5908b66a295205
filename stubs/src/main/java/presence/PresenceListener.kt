/** Stand-in for the cast receiver's presence listener (invented package presence). */
package presence

import org.json.JSONObject
import transport.PresenceMessage

interface PresenceListener {
    fun onSendersActive()
    fun onSendersInactive()
    fun onSenderAdded(sender: JSONObject)
    fun onSenderRemoved(sender: JSONObject)
    fun onMessage(message: PresenceMessage)
}
