/*
 * Resolves one of thirty bodies through a single function object: invoke switches on the integer
 * tag fixed at construction, and any tag outside 0 to 28 falls to the final typeface branch. Each
 * branch casts receiver, argument and the call's own parameter to the types it expects, so a tag
 * paired with the wrong captured values fails with ClassCastException at the first cast. The
 * object keeps no state of its own beyond the three constructor values. Several branches change
 * the captured objects: they clear fields, swap lifecycle observers, record a shutdown cause under
 * a lock, or fill a typeface cache.
 */
package app.player

import android.graphics.Matrix
import android.graphics.Typeface
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.ResponseUtils
import app.milb.MilbViewModel as BrowseViewModel
import app.model.ContentItem
import app.sections.FocusState
import app.sections.SectionsViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/** Several lambda bodies in one class; [tag] selects the body, [receiver] and [argument] are its captured values. */
class TaggedLambda(
    val tag: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {
    /**
     * Branches that only act return Unit. Branches 11, 12, 15, 16, 17, 19 and 20 and the final
     * branch return the object they build or the result of the call they forward to.
     */
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> {
                val item = arg as ContentItem
                val viewModel = receiver as SectionsViewModel
                val sectionId = viewModel.focusFlow.value.sectionId
                // Because && binds before ||, the flag is true when the section id passes neither
                // r0 check against the two literals, or when the item is not restricted, or when
                // it is unlocked. For example, a restricted, locked item in a section where the
                // "for_you" check is true gives false. The same item unrestricted gives true.
                val shouldOpenDetails = (sectionId == null || !Gc.w_2.r0(sectionId, "for_you", false)) &&
                    (sectionId == null || !Gc.w_2.r0(sectionId, "milb_for_you", false)) ||
                    !item.restricted || item.unlocked
                val mainViewModel = argument as HomeViewModel
                mainViewModel.selectItem(item, shouldOpenDetails)
                Unit
            }
            // Applies the same rule as branch 0, but reads the section id from the browse view
            // model's focusState instead of focusFlow.
            1 -> {
                val contentItem = arg as ContentItem
                val sectionId = (receiver as BrowseViewModel).focusState.value.sectionId
                val playImmediately = (sectionId == null || !Gc.w_2.r0(sectionId, "for_you", false)) &&
                    (sectionId == null || !Gc.w_2.r0(sectionId, "milb_for_you", false)) ||
                    !contentItem.restricted || contentItem.unlocked
                (argument as HomeViewModel).selectItem(contentItem, playImmediately)
                Unit
            }
            2 -> {
                // The receiver must pass both casts, as E.k_2 and then as E.l_2, before b gets the
                // captured entry. Branch 5 repeats this shape with an E.j_2 argument.
                val scope = (receiver as E.k_2) as E.l_2
                val entry = argument as E.m
                scope.b(entry)
                Unit
            }
            3 -> {
                val drawScope = arg as L0.I_2
                // a() runs on the draw scope before the u0.d_2.p call. This branch passes the
                // receiver itself, while branch 4 passes field f of an s0.H_2 and is otherwise
                // identical.
                drawScope.a()
                u0.d_2.p(drawScope, receiver as s0.h_2, argument as s0.Q, 0.0f, null, 60)
                Unit
            }
            4 -> {
                val drawScope = arg as L0.I_2
                drawScope.a()
                u0.d_2.p(drawScope, (receiver as s0.H_2).f, argument as s0.Q, 0.0f, null, 60)
                Unit
            }
            5 -> {
                val scope = (receiver as E.k_2) as E.l_2
                val categoryInfo = argument as E.j_2
                scope.b(categoryInfo)
                Unit
            }
            6 -> {
                val channel = (receiver as D8.d_2).b as Z.e_2
                val requestCost = argument as C.f_2
                channel.j(requestCost)
                Unit
            }
            7 -> {
                val velocity = (arg as C.u_2).a
                val orientationProps = argument as C.M_2
                // The orientation flag T only chooses the factor handed to f: -1.0f when T is
                // true, 1.0f otherwise.
                val velocityToConsume = if (orientationProps.T) {
                    r0.a_2.f(velocity, -1.0f)
                } else {
                    r0.a_2.f(velocity, 1.0f)
                }
                val isVertical = orientationProps.v == C.q0_2.Vertical
                // Packed pair: y in the low 32 bits, x in the high 32 bits.
                val finalVelocity = if (isVertical) {
                    // Vertical keeps the low 32 bits and horizontal moves the high 32 bits down.
                    // For example, the packed value 0x3F800000_40000000 yields the bits of 2.0f
                    // when vertical and 1.0f when horizontal. toInt keeps only the low 32 bits, so
                    // the sign extension of shr has no effect.
                    velocityToConsume and 0xffffffffL
                } else {
                    velocityToConsume shr 32
                }
                // Despite its name, this holds whichever component the orientation selected.
                val xGoal = Float.fromBits(finalVelocity.toInt())
                (receiver as T.w0_2).a.a(xGoal)
                Unit
            }
            8 -> {
                val velocity = arg as C.u_2
                // The sign comes from flag b of the incoming value. Horizontal content passes 1 to
                // r0.a_2.a and any other orientation passes 2, and the result goes to the
                // receiver's a with 1.
                val velocityToConsume = if (velocity.b) -1.0f else 1.0f
                val orientation = (argument as C.d1).d
                val currentVelocity = velocity.a
                val newVelocity = r0.a_2.f(
                    if (orientation == C.q0_2.Horizontal) r0.a_2.a(1, currentVelocity) else r0.a_2.a(2, currentVelocity),
                    velocityToConsume
                )
                (receiver as C.a1_2).a(1, newVelocity)
                Unit
            }
            9 -> {
                val ref = receiver as C.A1_2
                val duration = ref.e
                // The field is zeroed before the callback runs, so the callback gets the
                // accumulated value once, and any call made during or after it reads 0.
                ref.e = 0.0f
                @Suppress("UNCHECKED_CAST")
                (argument as (Any?) -> Any?).invoke(duration)
                Unit
            }
            10 -> {
                val navOptionsScope = arg as E3.F_2
                val optionsBuilder = navOptionsScope.a
                // Both builder fields are reset on every call, even when the receiver is not an
                // E3.x_2 and nothing else changes.
                optionsBuilder.d = 0
                optionsBuilder.e = 0
                val fromRoute = receiver as E3.v
                if (fromRoute is E3.x_2) {
                    val route = argument as E3.B_2
                    var alreadyInHierarchy = false
                    // route.b.g() is evaluated again for each entry. A null current destination
                    // makes the compared value null, which matches no non-null entry.
                    for (entry in E3.g_2.b(fromRoute)) {
                        val current = route.b.g()
                        if (entry == current?.c) {
                            alreadyInHierarchy = true
                            break
                        }
                    }
                    if (!alreadyInHierarchy) {
                        val startDestination = route.b.h()
                        // This runs only when no entry matched. d takes field b.a of the element
                        // that Fc.m.d0 returns from the sequence built with ShellFunction(18) over
                        // the start destination, and f is set at the same time.
                        navOptionsScope.d = (Fc.m.d0(Fc.m.c0(ShellFunction(18), startDestination)) as E3.v).b.a
                        navOptionsScope.f = true
                    }
                }
                Unit
            }
            11 -> {
                val invalidateState = receiver as X.e1_2
                val listener = argument as F3.i_2
                // Only builds the disposer, tagged 2, around the state and listener. Unlike branch
                // 19, nothing is registered here first.
                SubscriptionDisposer(2, invalidateState, listener)
            }
            12 -> {
                val navDestinationRef = receiver as E3.B_2
                val lifecycleOwner = argument as androidx.lifecycle.x_2
                val navDestination = navDestinationRef.b
                // Nothing happens when the same owner arrives again, so the observer is never
                // added twice. The old owner's lifecycle drops the observer before o is replaced,
                // because afterwards the old owner is no longer reachable.
                if (lifecycleOwner != navDestination.o) {
                    val previousOwner = navDestination.o
                    val observer = navDestination.s
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.c(observer)
                        }
                    }
                    navDestination.o = lifecycleOwner
                    lifecycleOwner.lifecycle.a(observer)
                }
                // A new F3.E_2 is returned whether or not the owner changed.
                F3.E_2()
            }
            13 -> {
                val drawScope = arg as J0.g0_2
                val startValue = receiver as G.L_2
                val reverse = startValue.c
                val placeable = argument as J0.h0_2
                // The reverse flag c picks J0.g0_2.n over drawScope.i. Both receive the a and b
                // fields converted through c0. Branch 14 does the same with a G.P_2 whose flag is
                // e.
                if (reverse) {
                    J0.g0_2.n(drawScope, placeable, drawScope.c0(startValue.a), drawScope.c0(startValue.b))
                } else {
                    drawScope.i(placeable, drawScope.c0(startValue.a), drawScope.c0(startValue.b), 0.0f)
                }
                Unit
            }
            14 -> {
                val drawScope = arg as J0.g0_2
                val drawCallback = receiver as G.P_2
                val reverse = drawCallback.e
                val placeable = argument as J0.h0_2
                if (reverse) {
                    J0.g0_2.n(drawScope, placeable, drawScope.c0(drawCallback.a), drawScope.c0(drawCallback.b))
                } else {
                    drawScope.i(placeable, drawScope.c0(drawCallback.a), drawScope.c0(drawCallback.b), 0.0f)
                }
                Unit
            }
            15 -> {
                val index = arg as Int
                val tempBucket = (receiver as J.v).b(index)
                val second = tempBucket.b
                val list = ArrayList<Any?>((second as List<*>).size)
                val count = (second as Collection<*>).size
                var itemIndex = tempBucket.a
                var offset = 0
                // Keys count up from the bucket's start index, and each item's offset is the sum
                // of the spans before it. For example, start 5 with spans 2, 1 and 3 gives keys 5,
                // 6 and 7 at offsets 0, 2 and 3, each paired with g1.a_2 of measure.a(offset,
                // span).
                for (i in 0 until count) {
                    val span = ((second as List<*>)[i] as J.b_2).a.toInt()
                    val key = itemIndex
                    val constraints = (argument as J.m).a(offset, span)
                    list.add(Pair(key, g1.a_2(constraints)))
                    itemIndex++
                    offset += span
                }
                list
            }
            16 -> {
                val index = arg as Int
                val measure = receiver as J.m
                val lineProvider = measure.f as J.v
                val bucket = lineProvider.e(index)
                // The span from the line provider's e is measured from offset 0. The result of M0
                // is returned, with the provider's own d as the last argument.
                val spanned = measure.a(0, bucket)
                val provider = argument as J.l_2
                provider.M0(index, spanned, 0, bucket, provider.d)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = argument as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
                val cause = arg as GetCredentialException
                // Hands the executor, callback and exception to ResponseUtils.Companion.b and
                // returns what it returns.
                ResponseUtils.Companion.b(receiver as Executor, callback, cause)
            }
            18 -> {
                val holder = receiver as K.d_2
                val pendingRequest = holder.a
                // Both references are cleared after use. A second invoke therefore finds them null
                // and neither calls b nor Q(Unit) again.
                pendingRequest?.b()
                holder.a = null
                val waiter = argument as K.e_2
                val continuation = waiter.b
                if (continuation != null) {
                    continuation.Q(Unit)
                }
                waiter.b = null
                Unit
            }
            19 -> {
                val eventHandler = receiver as K.X_2
                val observer = argument
                // The observer is passed to c.i before the disposer, tagged 3, is built around the
                // handler and the observer.
                eventHandler.c.i(observer)
                SubscriptionDisposer(3, eventHandler, observer)
            }
            20 -> {
                val changes = arg as Map<*, *>
                val viewRef = receiver as i0.h_2
                val scanner = argument as i0.f_2
                // Returns a new K.X_2 built from the view reference, the change map and the
                // scanner, without touching them here.
                K.X_2(viewRef, changes, scanner)
            }
            21 -> {
                val error = receiver as Kc.d_2
                val channel = argument as D2.e_2
                // Removes the channel from error.b with removeCallbacks.
                error.b.removeCallbacks(channel)
                Unit
            }
            22 -> {
                val drawScope = arg as J0.g0_2
                @Suppress("UNCHECKED_CAST")
                val labelCenterAction = (argument as N.l_2).b as () -> Any?
                val bounds = receiver as List<*>
                // A null result from p2.e_2.l means nothing is placed.
                val listData = p2.e_2.l(bounds, labelCenterAction)
                if (listData != null) {
                    val size = listData.size
                    for (i in 0 until size) {
                        val pair = listData[i] as Pair<*, *>
                        val placeable = pair.first as J0.h0_2
                        @Suppress("UNCHECKED_CAST")
                        val offsetProvider = pair.second as (() -> Any?)?
                        J0.g0_2.l(drawScope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as g1.i_2).a else 0L)
                    }
                }
                Unit
            }
            23 -> {
                val graphicsLayer = arg as s0.L_2
                val selection = receiver as N.p_2
                val text = selection.b
                val layoutState = selection.a
                val layoutResult = layoutState.value as V0.I_2?
                val layoutText = layoutResult?.a?.a
                var path: s0.h_2? = null
                // A path is built only while the current layout was made from the same text as the
                // selection. Otherwise no outline is applied.
                if (text == layoutText) {
                    val currentLayout = layoutState.value as V0.I_2?
                    val range = if (currentLayout != null) N.p_2.c(argument as V0.e_2, currentLayout) else null
                    if (currentLayout != null && range != null) {
                        val start = range.b
                        val end = range.c
                        val selectionPath = currentLayout.g(start, end)
                        path = selectionPath
                        val startBox = currentLayout.a(start)
                        val last = end - 1
                        val endBox = currentLayout.a(last)
                        // left is the smaller x of the first and last selected characters when
                        // both sit on the same line, else 0. For example, range 3 to 7 on one line
                        // compares the boxes of characters 3 and 6, while a range spanning lines
                        // uses 0.
                        val left = if (currentLayout.b(start) == currentLayout.b(last)) {
                            Math.min(endBox.a, startBox.a)
                        } else {
                            0.0f
                        }
                        // Packs (left, top) and flips both sign bits, giving the negated offset.
                        val topLeft = ((left.toRawBits().toLong() shl 32) or
                            (startBox.b.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                        // The path's matrix is created on first use and reused afterwards.
                        val matrix = selectionPath.d
                        if (matrix == null) {
                            selectionPath.d = Matrix()
                        } else {
                            matrix.reset()
                        }
                        selectionPath.d!!.setTranslate(
                            Float.fromBits((topLeft shr 32).toInt()),
                            Float.fromBits((topLeft and 0xffffffffL).toInt())
                        )
                        // Shifting the path by the negated (left, top) moves the selection's
                        // top-left corner to the origin.
                        selectionPath.a.transform(selectionPath.d!!)
                    }
                }
                val outline = if (path != null) N.o_2(path) else null
                // The layer gets the outline and h(true) only when a path was built. Otherwise it
                // is left unchanged.
                if (outline != null) {
                    graphicsLayer.q(outline)
                    graphicsLayer.h(true)
                }
                Unit
            }
            24 -> {
                val drawScope = arg as J0.g0_2
                val fixedPlacements = receiver as ArrayList<*>?
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (i in 0 until size) {
                        val laneInfo = fixedPlacements[i] as Pair<*, *>
                        J0.g0_2.l(drawScope, laneInfo.first as J0.h0_2, (laneInfo.second as g1.i_2).a)
                    }
                }
                val argLane = argument as ArrayList<*>?
                if (argLane != null) {
                    val size = argLane.size
                    for (i in 0 until size) {
                        val laneInfo = argLane[i] as Pair<*, *>
                        val desc = laneInfo.first as J0.h0_2
                        @Suppress("UNCHECKED_CAST")
                        val offsetProvider = laneInfo.second as (() -> Any?)?
                        J0.g0_2.l(drawScope, desc, if (offsetProvider != null) (offsetProvider.invoke() as g1.i_2).a else 0L)
                    }
                }
                Unit
            }
            25 -> {
                val obj = receiver as Rc.d_2
                obj.f(null)
                Unit
            }
            26 -> {
                val drawScope = arg as u0.d_2
                // Both the stroke width and half the indicator size go through S before drawing.
                val strokeWidth = drawScope.S(T.X_2.c)
                val colorState = receiver as X.e1_2
                val color = (colorState.value as s0.t).a
                val indicatorSize = W.m.c
                val radius = drawScope.S(indicatorSize / 2f)
                val halfStroke = strokeWidth / 2f
                // Passing the radius minus half the stroke width means, for example, a radius of
                // 12 with a stroke of 2 gives 11.
                u0.d_2.M(drawScope, color, radius - halfStroke, 0L, u0.g_2(strokeWidth, 0.0f, 0, 0, 30), 108)
                val progressState = argument as X.e1_2
                // The second M call happens only when g1.f_2.a compares the progress value above
                // 0.0f. It uses the progress radius less half the stroke width, with u0.f_2.b as
                // its style.
                if (g1.f_2.a((progressState.value as g1.f_2).a, 0.0f) > 0) {
                    u0.d_2.M(
                        drawScope,
                        (colorState.value as s0.t).a,
                        drawScope.S((progressState.value as g1.f_2).a) - halfStroke,
                        0L,
                        u0.f_2.b,
                        108
                    )
                }
                Unit
            }
            27 -> {
                val value = arg
                val deferred = receiver as X.z_2
                // The deferred gets the value before the optional continuation, and a null
                // continuation is skipped.
                deferred.A(value)
                val cont = argument as w.K_2?
                cont?.a(value)
                Unit
            }
            28 -> {
                val worker = receiver as X.C0_2
                val cause = argument as Throwable?
                val exception = arg as Throwable?
                synchronized(worker.c) {
                    // A null cause leaves shutdownCause null even when an exception is present.
                    // With both present, the exception is added to the cause as suppressed unless
                    // it is a CancellationException. Either way the cause itself is kept.
                    val shutdownCause = if (cause != null) {
                        if (exception != null) {
                            val exceptionToReport = if (exception is CancellationException) null else exception
                            if (exceptionToReport != null) {
                                cause.addSuppressed(exceptionToReport)
                            }
                        }
                        cause
                    } else {
                        null
                    }
                    // The cause is stored and u.j is called inside the same lock, so code holding
                    // worker.c sees them change together.
                    worker.e = shutdownCause
                    worker.u.j(null, X.w0_2.ShutDown)
                }
                Unit
            }
            else -> {
                val resolver = receiver as Y0.j_2
                val typefaceRequest = argument as Y0.C_2
                @Suppress("UNCHECKED_CAST")
                val onAsyncLoaded = arg as (Any?) -> Any?
                val listAdapter = resolver.d
                val fontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = typefaceRequest.a
                var result: Any?
                if (family !is Y0.l_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.c
                    val weight = typefaceRequest.b
                    val style = typefaceRequest.c
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        // An exact match needs both the weight and the style.
                        if ((font as Y0.z_2).b == weight && font.c == style) {
                            matching.add(font)
                        }
                    }
                    // Fonts with the requested style replace the candidates only when at least one
                    // exists. Otherwise every font in the family stays a candidate.
                    if (matching.isEmpty()) {
                        val styleMatching = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as Y0.z_2).c == style) {
                                styleMatching.add(font)
                            }
                        }
                        if (!styleMatching.isEmpty()) {
                            fonts = styleMatching
                        }
                        val targetWeight = weight.a
                        // For example, with target 300 and candidates 100, 200 and 400, the scan
                        // ends with 200 below and 400 above, and 200 is chosen.
                        if (weight.a(Y0.t.b) < 0) {
                            // Light request: closest lighter weight first, then the closest heavier one.
                            var closestBelow: Y0.t? = null
                            var closestAbove: Y0.t? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as Y0.z_2).b
                                val candidateWeight = candidate.a
                                if (candidate.a < targetWeight) {
                                    if (closestBelow == null || candidateWeight > closestBelow.a) {
                                        closestBelow = candidate
                                    }
                                } else {
                                    // A candidate equal to the target sets both ends and stops the
                                    // scan, so an exact weight always wins.
                                    if (candidateWeight <= targetWeight) {
                                        closestBelow = candidate
                                        closestAbove = candidate
                                        break
                                    }
                                    if (closestAbove == null || candidateWeight < closestAbove.a) {
                                        closestAbove = candidate
                                    }
                                }
                            }
                            // Every font whose weight equals the chosen one is kept, which can
                            // include several styles. An empty candidate list leaves selected null
                            // and matching empty.
                            val selected = closestBelow ?: closestAbove
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as Y0.z_2).b == selected) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val upperNormal = Y0.t.c
                            // For example, with target 700 and candidates 400, 600 and 900, the
                            // result is 600 below and 900 above, and 900 is chosen.
                            if (weight.a(upperNormal) > 0) {
                                // Bold request: closest heavier weight first, then the closest lighter one.
                                var closestBelow: Y0.t? = null
                                var closestAbove: Y0.t? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as Y0.z_2).b
                                    val candidateWeight = candidate.a
                                    if (candidate.a < targetWeight) {
                                        if (closestBelow == null || candidateWeight > closestBelow.a) {
                                            closestBelow = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            closestBelow = candidate
                                            closestAbove = candidate
                                            break
                                        }
                                        if (closestAbove == null || candidateWeight < closestAbove.a) {
                                            closestAbove = candidate
                                        }
                                    }
                                }
                                val selected = closestAbove ?: closestBelow
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as Y0.z_2).b == selected) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Normal request: search up to the upper normal weight, then above it.
                                var closestBelow: Y0.t? = null
                                var closestAbove: Y0.t? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as Y0.z_2).b
                                    // The first pass counts only weights at or under Y0.t.c and
                                    // prefers the closest weight at or above the target, then the
                                    // closest below it.
                                    if (candidate.a <= upperNormal.a) {
                                        val candidateWeight = candidate.a
                                        if (candidate.a < targetWeight) {
                                            if (closestBelow == null || candidateWeight > closestBelow.a) {
                                                closestBelow = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                closestBelow = candidate
                                                closestAbove = candidate
                                                break
                                            }
                                            if (closestAbove == null || candidateWeight < closestAbove.a) {
                                                closestAbove = candidate
                                            }
                                        }
                                    }
                                }
                                val selected = closestAbove ?: closestBelow
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as Y0.z_2).b == selected) {
                                        matching.add(font)
                                    }
                                }
                                // This runs only when the first pass found nothing. It considers
                                // only weights at or above Y0.t.c and again prefers the closest
                                // heavier weight before the closest lighter one.
                                if (matching.isEmpty()) {
                                    val lowerBound = Y0.t.c
                                    var fallbackBelow: Y0.t? = null
                                    var fallbackAbove: Y0.t? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as Y0.z_2).b
                                        if (lowerBound == null || candidate.a >= lowerBound.a) {
                                            val candidateWeight = candidate.a
                                            if (candidate.a < targetWeight) {
                                                if (fallbackBelow == null || candidateWeight > fallbackBelow.a) {
                                                    fallbackBelow = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    fallbackBelow = candidate
                                                    fallbackAbove = candidate
                                                    break
                                                }
                                                if (fallbackAbove == null || candidateWeight < fallbackAbove.a) {
                                                    fallbackAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    val fallback = fallbackAbove ?: fallbackBelow
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as Y0.z_2).b == fallback) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = listAdapter.a
                    val loaded: Pair<Any?, Any?>
                    // No match after the whole search means the default typeface is built from the
                    // request.
                    if (matching.size > 0) {
                        val font = matching[0] as Y0.z_2
                        val lock = cache.d as androidx.lifecycle.Z_2
                        var typeface: Any? = null
                        var cached = false
                        // The lookup checks cache.b first and then cache.c, holding cache.d only
                        // for the lookup. A found entry counts as cached even when it holds a null
                        // typeface.
                        synchronized(lock) {
                            val key = Y0.e_2(font)
                            var entry = (cache.b as w.t).get(key) as Y0.d_2?
                            if (entry == null) {
                                entry = (cache.c as w.J_2).g(key) as Y0.d_2?
                            }
                            if (entry != null) {
                                typeface = entry.a
                                cached = true
                            }
                        }
                        if (!cached) {
                            // Loading runs outside the lock. A failing load yields the default
                            // typeface for this request.
                            typeface = try {
                                fontLoader.c(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(typefaceRequest)
                            }
                            val key = Y0.e_2(font)
                            synchronized(cache.d as androidx.lifecycle.Z_2) {
                                // A null result is stored in cache.c and a real typeface in
                                // cache.b, so later lookups find either one without loading again.
                                if (typeface == null) {
                                    (cache.c as w.J_2).m(key, Y0.d_2(null))
                                } else {
                                    (cache.b as w.t).put(key, Y0.d_2(typeface))
                                }
                            }
                        }
                        // A null typeface, cached or freshly loaded, is replaced by the default
                        // before qd.g_2.j0 receives the requested weight and style.
                        val resolved = if (typeface == null) createDefaultTypeface.invoke(typefaceRequest) else typeface
                        val adjusted = qd.g_2.j0(typefaceRequest.d, resolved, font, typefaceRequest.b, typefaceRequest.c)
                        loaded = Pair(null, adjusted)
                    } else {
                        loaded = Pair(null, createDefaultTypeface.invoke(typefaceRequest))
                    }
                    val asyncFonts = loaded.first as List<*>?
                    val immediate = loaded.second
                    if (asyncFonts == null) {
                        result = Y0.F_2(immediate, true)
                    } else {
                        val asyncTypeface = Y0.c_2(asyncFonts, immediate, typefaceRequest, listAdapter.a, onAsyncLoaded, fontLoader)
                        Jc.C_2.v(listAdapter.b, null, Y0.m(asyncTypeface, null), 1)
                        result = Y0.E_2(asyncTypeface)
                    }
                }
                if (result == null) {
                    val platformAdapter = resolver.e
                    val requestedFamily = typefaceRequest.a
                    val typefaceFactory = platformAdapter.b as Y0.y_2
                    val requestedStyle = typefaceRequest.c
                    val requestedWeight = typefaceRequest.b
                    val platformResult: Y0.F_2?
                    if (requestedFamily != null && requestedFamily !is Y0.f_2) {
                        if (requestedFamily !is Y0.v) {
                            platformResult = null
                        } else {
                            val typeface: Typeface = typefaceFactory.c(requestedFamily, requestedWeight, requestedStyle)
                            platformResult = Y0.F_2(typeface, true)
                        }
                    } else {
                        val typeface: Typeface = typefaceFactory.h(requestedStyle, requestedWeight)
                        platformResult = Y0.F_2(typeface, true)
                    }
                    if (platformResult == null) {
                        // This is reached only when neither the matching path nor the platform
                        // path produced a result.
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                result
            }
        }
    }
}
