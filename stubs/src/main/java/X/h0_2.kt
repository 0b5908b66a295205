/** Stand-in for Compose's SnapshotMutableIntStateImpl (obfuscated as X.h0_2): h() reads the number, i(value) writes it; a real mutableIntStateOf holds it. */
package X

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class h0_2 private constructor(private val state: MutableIntState) : Z_2, MutableIntState by state {
    constructor(value: Int) : this(mutableIntStateOf(value))

    fun h(): Int = intValue

    fun i(value: Int) { intValue = value }
}
