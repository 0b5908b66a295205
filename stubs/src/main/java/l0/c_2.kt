/** Stand-in for Compose UI's Alignment constants (obfuscated as l0.c_2): TopStart f and a, Center e, BottomCenter h, Top j, CenterVertically k, Start m, CenterHorizontally n. */
package l0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val f: Alignment = Alignment.TopStart
    @JvmField val a: Any = Alignment.TopStart
    @JvmField val e: Any = Alignment.Center
    @JvmField val h: Any = Alignment.BottomCenter
    @JvmField val j: Any = Alignment.Top
    @JvmField val k: Any = Alignment.CenterVertically
    @JvmField val m: Any = Alignment.Start
    @JvmField val n: Any = Alignment.CenterHorizontally
    @JvmField val b: Any = Alignment.TopCenter
    @JvmField val c: Any = Alignment.TopEnd
    @JvmField val g: Any = Alignment.BottomStart
    @JvmField val i: Any = Alignment.BottomEnd
}
