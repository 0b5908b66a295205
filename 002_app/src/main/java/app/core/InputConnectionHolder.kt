package app.core

/**
 * A merged holder: as ProviderFactory id 1 builds it, the sample rate (in percent) of the logs
 * it lets through.
 */
class InputConnectionHolder(@JvmField val sampleRate: Float)
