package app.support

/**
 * What SharedHelper kind 24 builds below API 28 in place of AnonymousIdFactory(24): the same
 * role, chosen by [variant].
 */
open class CompatIdFactory(@JvmField val variant: Int)
