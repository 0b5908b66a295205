/** Stand-in for a logging SDK's log handler (invented package pipeline): the logger's name, settings, SDK core, writer, flags, sampler and minimum level. */
package pipeline

class EventPipeline {
    @JvmField var name: String = ""
    @JvmField var config: Any? = null
    @JvmField var context: Any? = null
    @JvmField var writer: Any? = null
    @JvmField var enabled = false
    @JvmField var batched = false
    @JvmField var sendOnClose = false
    @JvmField var cache: Any? = null
    @JvmField var limit = 0
}
