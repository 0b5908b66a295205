package app.core

/**
 * A merged holder: as ProviderFactory id 1 builds it, the sample rate (in percent) of the logs
 * it lets through; as DispatchingThunk case 24 reads it, the view an input connection is made for.
 */
class InputConnectionHolder(@JvmField val sampleRate: Float) {
    @JvmField
    var view: Any? = null
}
