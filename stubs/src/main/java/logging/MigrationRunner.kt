/** Stand-in for the default-argument bridge of a RUM SDK's InternalLogger.log (invented package logging): logs through the given logger. */
package logging

object MigrationRunner {
    /**
     * Ignores onlyOnce, so a repeated message is logged each time; the SDK logs such a message
     * once.
     */
    @JvmStatic
    fun log(
        logger: StorageLocation,
        level: Int,
        target: DataCategory,
        message: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
        mask: Int,
    ) = logger.log(level, target, message, throwable)

    @JvmStatic
    fun logMany(
        logger: StorageLocation,
        level: Int,
        targets: List<DataCategory>,
        message: () -> String,
        throwable: Throwable?,
        mask: Int,
    ) = logger.log(level, targets, message, throwable)

    @JvmStatic
    fun logAll(
        logger: StorageLocation,
        level: Int,
        targets: List<DataCategory>,
        message: () -> String,
        throwable: Throwable?,
        mask: Int,
    ) = logger.log(level, targets, message, throwable)
}
