package app.callbacks

/** The logs feature as the SDK core registers it: the writer its log events go through. */
open class FeatureHolder(@JvmField val writer: Any?)
