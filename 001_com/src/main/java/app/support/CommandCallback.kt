/*
 * Routes a command or fetch result to an outer ResultCallback2, with the integer variant choosing
 * among config fetch, IPv6 fetch, attribute collection, per-provider attribute merge and generic
 * command retry. In variants 0 to 2 the receiver is the outer callback, and the context is a URL
 * string or an AttributeCollector. In variant 3 the receiver is the collector and the context is
 * this provider's callback. Command state is read and written under a lock on the command, and
 * merged attributes under a lock on the collector's attribute map.
 */
package app.support

import command.Command
import command.CommandError
import command.ErrorPredicate
import command.ResultCallback2
import store.ConfigStore as ConfigHolder
import logging.Logger2
import metrics.AttributeCollector
import org.json.JSONObject
import parsing.ResponseParser
import java.lang.ref.Reference

/**
 * Callback wrapper whose behaviour depends on [variant]. As a [Command] wrapper it
 * interprets the command's results and notifies the outer callback: either
 * [ResultCallback2.onSuccess] for command completion or [ResultCallback2.onError] if
 * the command ultimately fails.
 */

class CommandCallback(
    // Selects which result handling this callback performs.
    @JvmField val variant: Int,
    @JvmField val receiver: Any?,
    @JvmField val context: Any?
) : ResultCallback2 {

    /**
     * Uses variant 4, which takes the else branches; any variant outside 0 to 3 behaves the same
     * way.
     */
    constructor(command: Command, callback: ResultCallback2) : this(4, callback, command)

    override fun onError(error: CommandError) {
        when (variant) {
            0 -> {
                Logger2.debug("d", "Config fetch failed for url= " + (context as String?) + " with error=" + error.message)
                (receiver as ResultCallback2).onError(error)
            }

            1 -> {
                Logger2.debug("d", "IPv6 fetch failed for url = " + (context as String?) + " with error = " + error.message)
                (receiver as ResultCallback2).onError(error)
            }

            2 -> {
                Logger2.info(
                    "SdkMetrics_CollectAttributesCommand",
                    "Failure occurred while collecting attributes, error: " + error.code + ", message: " + error.message
                )
                // If we hit the timeout during processing, pass through the attributes we have so far
                // rather than communicating an error to the caller.
                val timedOut = "EXCEEDED_TIMEOUT" == error.code
                val callback = receiver as ResultCallback2
                if (timedOut) {
                    callback.onSuccess((context as AttributeCollector).attributes)
                } else {
                    callback.onError(error)
                }
            }

            3 -> {
                Logger2.warn(
                    "SdkMetrics_CollectAttributesCommand",
                    "Failed to fetch attributes from provider null: error: " + error.code + ", message: " + error.message
                )
                val collector = receiver as AttributeCollector
                val callback = context as CommandCallback
                // A failing provider adds no attributes and is only marked finished. This happens
                // under the same lock as a JSON merge, so completion cannot interleave with
                // another provider's merge.
                synchronized(collector.attributes) { collector.onProviderFinished(callback) }
            }

            else -> {
                val command = context as Command
                synchronized(command) {
                    // States 3, 4 and 5 mean the command has already ended, so a late failure is
                    // dropped and only the timer is cancelled.
                    val state = command.state
                    if (3 == state || 5 == state || 4 == state) {
                        Logger2.info(command.tag, "Failure ignored because command timed out, canceled or finished")
                        command.cancelTimer()
                        return
                    }
                }
                // Every failure uses up one retry. For example, with 3 left the first failure
                // leaves 2 and retries, and the third failure leaves 0 and reports the error.
                val retries = command.retriesLeft - 1
                command.retriesLeft = retries
                // A retry needs retries left and either no retry condition or one that accepts
                // this error.
                val retry = retries > 0 &&
                    (command.retryCondition == null || command.retryCondition?.test(error) == true)
                if (!retry) {
                    synchronized(command) {
                        // State 4 makes any later success or failure be ignored; the timer is
                        // cancelled before the outer callback hears the error.
                        command.state = 4
                        command.cancelTimer()
                    }
                    Logger2.info(command.tag, "Done with retries - calling onFailure")
                    (receiver as ResultCallback2).onError(error)
                    return
                }
                Logger2.info(command.tag, "Retrying command")
                // Re-executes the command, passing the same outer callback again.
                command.executeInternal(receiver as ResultCallback2, false)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (variant) {
            0 -> {
                val response = result as String?
                val callback = receiver as ResultCallback2
                try {
                    Logger2.debug("d", "Config fetch successful")
                    // The response is parsed into a fresh config holder, and success reports true
                    // rather than the parsed data. Any exception during parsing becomes an UNKNOWN
                    // CommandError carrying the exception message.
                    val parser = ResponseParser(6)
                    parser.holder = ConfigHolder(29)
                    parser.parse(response)
                    callback.onSuccess(true)
                } catch (e: Exception) {
                    Logger2.warn(
                        "d",
                        "Failed parsing JSON response with a recoverable exception. Getting into recovery mode."
                    )
                    val message = e.message
                    callback.onError(CommandError("UNKNOWN", message))
                }
            }

            1 -> {
                val address = result as String?
                ConfigHolder.ipv6Address = address
                (receiver as ResultCallback2).onSuccess(address)
            }

            2 -> {
                val json = result as JSONObject?
                (receiver as ResultCallback2).onSuccess(json)
            }

            3 -> {
                val json = result as JSONObject?
                val collector = receiver as AttributeCollector
                val callback = context as CommandCallback
                synchronized(collector.attributes) {
                    try {
                        if (json != null) {
                            // Each key of the provider's JSON is copied into the collector's map
                            // and overwrites any earlier value under that key. A null JSON adds
                            // nothing but still marks the provider finished.
                            val keys = json.keys()
                            if (keys != null) {
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    collector.attributes[key] = json.get(key)
                                }
                            }
                        }
                        collector.onProviderFinished(callback)
                    } catch (e: Exception) {
                        throw NullPointerException()
                    }
                }
            }

            else -> {
                val command = context as Command
                synchronized(command) {
                    val state = command.state
                    // Only the first result while the command is still live counts. It sets state
                    // 4 and stops the timer, then delivers to the callback held by the command's
                    // reference rather than to the receiver.
                    if (3 != state && 5 != state && 4 != state) {
                        command.state = 4
                        command.cancelTimer()
                        Logger2.info(command.tag, "Command success!")
                        var callback: ResultCallback2? = null
                        val reference: Reference<*>? = command.callbackRef
                        if (reference != null) {
                            callback = reference.get() as ResultCallback2?
                        }
                        // If the reference is missing or has been cleared, the result is dropped
                        // even though the command is already marked finished.
                        if (callback != null) {
                            callback.onSuccess(result)
                        }
                    } else {
                        Logger2.info(command.tag, "Success ignored because command timed out, cancelled or finished")
                    }
                }
            }
        }
    }

}
