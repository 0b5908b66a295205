/** Stand-in for AppCompat's TextView helper (invented package widget): wraps the TextView it works on. */
package widget

import android.widget.TextView

class TextViewWrapper(@JvmField val view: TextView)
