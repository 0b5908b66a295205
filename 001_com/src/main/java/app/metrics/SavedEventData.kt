/*
 * Pairs event properties with a flag for bypassing attribute providers.
 */
package app.metrics

import listeners.ListenerConfig

internal data class SavedEventData(
    val properties: ListenerConfig,
    val bypassAttributeProviders: Boolean
)
