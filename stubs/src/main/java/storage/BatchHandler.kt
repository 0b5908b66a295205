/** Stand-in for Datadog's batch-file listener (invented name storage.BatchHandler). */
package storage

import batch.BatchGroup
import java.io.File

interface BatchHandler {
    fun onBatchFile(file: File, group: BatchGroup, props: Int)

    fun onBatchHandled(batchFile: File, info: BatchInfo)
}
