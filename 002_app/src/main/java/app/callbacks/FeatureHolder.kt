package app.callbacks

import core.ContextInfo
import events.EventWriter
import tracking.TrackingConfig

/** The logs feature as the SDK core registers it: its core, its log-event settings and the writer its log events go through. */
open class FeatureHolder(@JvmField val core: ContextInfo, @JvmField val config: TrackingConfig, @JvmField val writer: EventWriter)
