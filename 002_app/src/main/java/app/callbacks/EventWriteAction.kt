/*
 * Builds one log event from the captured message, attributes, timestamp and view id. The event is
 * stamped with the calling thread's name and the site context passed to invoke. The write scope
 * then receives a case 0 DispatchingCallback, which writes the batch it is later given through the
 * owner's writer.
 */
package app.callbacks

import functions.BiArgAction
import functions.SingleArgAction
import logfactory.EventFactory
import site.SiteResolutionEvent
import java.util.LinkedHashMap

class EventWriteAction(
    val owner: FeatureHolder,
    val kind: Int,
    val message: String,
    val attributes: LinkedHashMap<String, *>,
    val timestamp: Long,
    val viewId: String,
) : BiArgAction {
    override fun invoke(first: Any?, second: Any?): Any {
        val datadogContext = first as SiteResolutionEvent
        val writeScope = second as SingleArgAction
        val owner = this.owner
        val config = owner.config
        // The name is read when invoke runs, so it names the thread executing this action rather
        // than the one that built it.
        val name = Thread.currentThread().name
        val emptyValues = emptySet<String>()
        val longValue = timestamp
        val message = this.message
        val attributes = this.attributes
        val viewId = this.viewId
        val event = EventFactory.create(config, kind, message, null, attributes, emptyValues, longValue, name, datadogContext, true, viewId, false, true)
        writeScope.invoke(DispatchingCallback(0, owner, event))
        return Unit
    }
}
