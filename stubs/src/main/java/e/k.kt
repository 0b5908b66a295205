/** Stand-in for androidx.activity.ComponentActivity (obfuscated as e.k): the activity type Hilt's managers take. */
package e

import androidx.activity.ComponentActivity

open class k : ComponentActivity()
