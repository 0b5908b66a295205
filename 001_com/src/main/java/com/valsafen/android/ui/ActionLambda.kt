/*
 * Most branches cast value to the one type they expect, so a wrong type for a kind throws a
 * ClassCastException. Branches that only act on their argument return the shared Ya.C_2.a. The
 * others return something computed: a quotient, a negation, a string, a constant, a copied
 * SectionInfo, or what a library call gives back. Kind 9 passes value on to every listener in
 * j0.n.i, and any kind outside 0 to 28 falls to the final branch.
 */
package com.valsafen.android.ui

import com.clerk.api.auth.Auth
import com.clerk.api.auth.builders.SignUpWithIdTokenBuilder
import com.clerk.api.network.ClerkApi
import com.clerk.api.passkeys.PasskeyCreationService

// Single-argument lambda bodies shared in one class; kind picks the body.
class ActionLambda(@JvmField val kind: Int) : mb.k {
    override fun invoke(value: Any?): Any? {
        // Only kinds 7 and 8 leave their branch without returning, and both reach the final return
        // with result. Kind 8 overwrites it; kind 7 leaves it equal to the input.
        var result: Any? = value
        when (kind) {
            // Integer division truncates toward zero, so 7 gives 1 and -7 gives -1.
            0 -> return (value as Int) / 4
            1 -> {
                val entry = value as gd.b_2
                val parent = entry.d
                // Returns the entry's d only when d is itself a gd.b_2; any other value, including
                // null, gives null.
                return if (parent is gd.b_2) parent else null
            }
            2 -> {
                val entry = value as gd.b_2
                // Joins the two fields with an equals sign, so b "rate" and c 2 give "rate=2"; a
                // null field prints as null.
                return "${entry.b}=${entry.c}"
            }
            3 -> {
                value as Int
                val spec = h5.g.d
                // The input only has to be an Int, and its value is ignored. The result is always
                // 80, as kind 4 always gives 50.
                return 80
            }
            4 -> {
                value as Int
                val spec = h5.g.d
                return 50
            }
            5 -> return Auth.a(value as SignUpWithIdTokenBuilder?)
            6 -> {
                val map = value as Map<*, *>?
                return i0.f_2(map)
            }
            7 -> {
            }
            8 -> {
                val properties = value as q0.p
                val requester = q0.w_2.c
                // Kinds 8, 11 and 13 make these same four calls with the same requester, while
                // kind 12 skips d.
                properties.b(requester)
                properties.c(requester)
                properties.d(requester)
                properties.h(requester)
                result = Ya.C_2.a
            }
            9 -> {
                // Listeners run in list order while the lock on j0.n.c is held, so another thread
                // synchronizing on it waits until every listener has had the value. The size is
                // read once before the loop.
                synchronized(j0.n.c) {
                    val listeners = j0.n.i
                    val size = (listeners as Collection<*>).size
                    for (index in 0 until size) {
                        ((listeners as List<*>)[index] as mb.k).invoke(value)
                    }
                }
                return Ya.C_2.a
            }
            10 -> {
                val state = value as j0.k?
                val defaultAction = j0.n.a
                return Ya.C_2.a
            }
            11 -> {
                val properties = value as q0.p
                val requester = q0.w_2.c
                properties.b(requester)
                properties.c(requester)
                properties.d(requester)
                properties.h(requester)
                return Ya.C_2.a
            }
            12 -> {
                val properties = value as q0.p
                val requester = q0.w_2.c
                properties.b(requester)
                properties.c(requester)
                properties.h(requester)
                return Ya.C_2.a
            }
            13 -> {
                val properties = value as q0.p
                val requester = q0.w_2.c
                properties.b(requester)
                properties.c(requester)
                properties.d(requester)
                properties.h(requester)
                return Ya.C_2.a
            }
            14 -> return ClerkApi.a(value as Xc.f_2?)
            15 -> {
                // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
                val scope = value as u0.d_2
                val color = m5.k.f
                // The start point is (0, height) and the end point is (width, height), a
                // horizontal segment at y equal to the height. A c() with width 200 and height 40
                // gives start (0, 40) and end (200, 40).
                val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
                val startX = 0.0f.toRawBits().toLong()
                val start = (height.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                val width = Float.fromBits((scope.c() shr 32).toInt())
                val bottom = Float.fromBits((scope.c() and 0xffffffffL).toInt())
                val widthBits = width.toRawBits().toLong()
                scope.x(
                    color, start, (0xffffffffL and bottom.toRawBits().toLong()) or (widthBits shl 32),
                    (scope as g1.c).S(1)
                )
                return Ya.C_2.a
            }
            16 -> {
                val scope = value as u0.d_2
                val color = m5.k.f
                // Draws from (0, 0.3 times height) to (0, height), a vertical segment on x = 0
                // over the last 70% of the height. Height 100 gives (0, 30) to (0, 100).
                val lineY = Float.fromBits((scope.c() and 0xffffffffL).toInt()) * 0.3f
                val start = (0.0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL)
                val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
                scope.x(
                    color, start,
                    (0.0f.toRawBits().toLong() shl 32) or (0xffffffffL and height.toRawBits().toLong()),
                    (scope as g1.c).S(1)
                )
                return Ya.C_2.a
            }
            17 -> {
                val properties = value as q0.p
                properties.f(false)
                return Ya.C_2.a
            }
            18 -> {
                value as n5.y_2
                return Ya.C_2.a
            }
            19 -> {
                value as n5.g
                return Ya.C_2.a
            }
            20 -> {
                value as Boolean
                val constant = n5.x_2.d
                return Ya.C_2.a
            }
            21 -> {
                val state = value as app.model.SectionInfo
                // Differs from kind 22 only in the loading flag, true here and false there.
                return state.copy(loading = true)
            }
            22 -> return (value as app.model.SectionInfo).copy(loading = false)
            // Negation overflows for Int.MIN_VALUE, which comes back unchanged; kind 24 behaves
            // identically.
            23 -> return -(value as Int)
            24 -> return -(value as Int)
            25 -> {
                val item = value as d5.g
                return item.a
            }
            26 -> return PasskeyCreationService.a(value as Xc.f_2?)
            27 -> {
                value as y.r
                return y.P_2.b
            }
            28 -> {
                val builder = value as E3.i_2
                val type = E3.L.i
                val argument = builder.a
                // Sets three fields on the object held in builder.a and returns Ya.C_2.a instead
                // of that object.
                argument.c = type
                argument.d = "profile_button"
                argument.b = true
                return Ya.C_2.a
            }
            else -> {
                // Any kind not listed above, including 29 and above or a negative kind, lands here
                // and must receive a y.r.
                value as y.r
                return y.J_2.b(z.d_2.m(500, 6, null), 2)
            }
        }
        return result
    }
}
