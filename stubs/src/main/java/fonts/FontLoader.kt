/** Stand-in for a font-load callback (invented package fonts): receives the loaded typeface; by default nothing is done with it. */
package fonts

import android.graphics.Typeface

interface FontLoader {
    fun applyTypeface(typeface: Typeface) {}
}
