/*
 * Bundles many small one-argument functions into one class, with kind choosing which body each
 * invoke runs. Each case casts arg with as, so an argument of the wrong type throws
 * ClassCastException. Kinds 0, 5, 6, 8, 12, 19 and 28 return Unit after their cast or call, and
 * any kind outside 0 to 28 runs the last branch.
 */
package app.player

import B.I0_2
import B.J0_2
import B.Q0_2

import android.content.Context
import android.content.ContextWrapper

import com.clerk.api.ui.ClerkTypographyBuilder
import com.clerk.api.ui.ClerkTypographyDefaults

import app.ui.ContentRail

class ShellFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> arg as Boolean
            // The result is true unless Gc.w_2.r0 returns true for the rail's id with "upcoming"
            // and false.
            1 -> return !Gc.w_2.r0((arg as ContentRail).id, "upcoming", false)
            2 -> return Za.o_2.k0((arg as ContentRail).items)
            3 -> return arg as Int
            4 -> return ClerkTypographyDefaults.a(arg as ClerkTypographyBuilder)
            5 -> (arg as L0.I_2).a()
            6 -> arg as J0.g0_2?
            7 -> {
                // Reads three values from p0 through X.t.A. When the third one is null the result
                // is null; otherwise it is a B.w_2 built from the first two and the third's a and
                // b fields.
                val p0 = arg as X.p0_2
                B.x_2.a
                val localContext = X.t.A(p0, M0.O_2.b) as Context
                val localDensity = X.t.A(p0, M0.j0_2.h) as g1.c_2
                val localRequester = X.t.A(p0, J0_2.a) as I0_2?
                if (localRequester != null) {
                    return B.w_2(localContext, localDensity, localRequester.a, localRequester.b)
                } else {
                    return null
                }
            }
            8 -> {
                val shortcut = arg as S0.w_2
                val enterOnly = S0.s_2.c
                val anyEnter = S0.g_2.c
                shortcut.a(enterOnly, anyEnter)
            }
            9 -> return Q0_2(arg as Int)
            10 -> {
                val p0 = arg as X.p0_2
                val ctx = X.t.A(p0, M0.O_2.b) as Context
                // Devices reporting the Android leanback feature get C.e_2.b; other devices read
                // C.c_2.a and get C.b_2.c.
                val isTv = ctx.packageManager.hasSystemFeature("android.software.leanback")
                return if (!isTv) {
                    C.c_2.a
                    C.b_2.c
                } else {
                    C.e_2.b
                }
            }
            11 -> {
                arg as F0.F_2?
                return true
            }
            12 -> arg as Long
            13 -> {
                // The result is false only for a non-null shortcut whose a equals 2, and null
                // gives true.
                val pressedShortcut = arg as F0.F_2?
                return !(pressedShortcut != null && pressedShortcut.a == 2)
            }
            // Returns the base context for a ContextWrapper and null for any other Context; kind
            // 15 runs the same body.
            14 -> return when (val receiverCtx = arg as Context) {
                is ContextWrapper -> receiverCtx.baseContext
                else -> null
            }
            15 -> return when (val receiverCtx = arg as Context) {
                is ContextWrapper -> receiverCtx.baseContext
                else -> null
            }
            16 -> {
                arg as g2.c_2
                return E3.o_2()
            }
            17 -> {
                val playable = arg as E3.v
                return playable.c
            }
            18 -> {
                val playable = arg as E3.v
                // Only an E3.x_2 yields a value, which is f.u applied to f.b; any other playable
                // gives null.
                return if (playable is E3.x_2) {
                    val f = playable.f
                    f.u(f.b)
                } else {
                    null
                }
            }
            19 -> {
                // Kinds 19 and 28 change the container instead of returning a value: 19 sets b and
                // 28 sets c to true.
                val container = arg as E3.F_2
                container.b = true
            }
            20 -> return F3.a_2(androidx.lifecycle.a0_2.b(arg as g2.c_2))
            21 -> {
                // Kinds 21 and 23 pass the same arguments 700, 6, null and 2 and differ only in
                // calling y.J_2.a or y.J_2.b; the argument is not used after the cast.
                val stateMachine = arg as y.r_2?
                return y.J_2.a(z.d_2.m(700, 6, null), 2)
            }
            22 -> {
                val container = ((arg as y.r_2).c() as E3.j_2).b as F3.h_2
                // Walks the pending items, does nothing for either matched type, and then returns
                // null.
                for (pendingPlayable in E3.g_2.b(container)) {
                    when (pendingPlayable) {
                        is F3.h_2 -> Unit
                        is F3.f_2 -> Unit
                    }
                }
                return null
            }
            23 -> {
                arg as y.r_2?
                return y.J_2.b(z.d_2.m(700, 6, null), 2)
            }
            24 -> {
                val failedContainer = arg as E3.j_2
                return failedContainer.f
            }
            25 -> return (arg as Fc.k_2).iterator()
            26 -> return arg == null
            27 -> return H3.b_2(androidx.lifecycle.a0_2.b(arg as g2.c_2))
            28 -> {
                val container = arg as E3.F_2
                container.c = true
            }
            else -> {
                val previewContainer = arg as E3.v
                // Returns c only when its f.b equals the container's b.a; otherwise the result is
                // null, and a null c also gives null.
                return previewContainer.c?.takeIf { it.f.b == previewContainer.b.a }
            }
        }
        return unit
    }
}
