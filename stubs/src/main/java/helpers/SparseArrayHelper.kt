/** Stand-in for a helper that copies a LongSparseArray into chart data (invented package helpers). */
package helpers

import android.util.LongSparseArray
import chart.ChartData

object SparseArrayHelper {
    @JvmStatic
    fun fill(data: ChartData, values: LongSparseArray<*>) {
        for (i in 0 until values.size()) data.points[values.keyAt(i)] = values.valueAt(i)
    }
}
