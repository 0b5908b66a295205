/*
 * Packs eighteen behaviors into one single-argument action. caseIndex picks the branch, first and
 * second are the values captured at construction, and invoke's argument is the value supplied when
 * the action runs. Each branch casts these three values to the types it expects, so a caller must
 * pair a case index with matching captured values or the cast throws ClassCastException. The
 * branches cover writing event batches, forwarding touches, registering component and frame
 * callbacks, lifecycle-bound content, anonymous id setup, file writing, window tracking and layout
 * placement. Cases 3 and 4 return a SubscriptionDisposer, and every other branch yields Unit.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.lifecycle.p_2
import composables.ComposableBlock
import core.ContextInfo
import app.player.SubscriptionDisposer
import events.EventBatch
import events.EventWriter
import functions.SingleArgAction
import identitystore.IdentityStore
import app.support.AnonymousIdFactory
import input.TouchDispatchState
import input.TouchEventState
import app.core.InputMethodHolder
import layout.MeasuredItem
import layout.PlacingScope
import lists.ZIndexHolder
import logs.EventWriteScope
import modifiers.ComposeModifier
import modifiers.ScaleHolder
import node.NodeState
import painting.LayerBlockHolder
import painting.PainterState
import pipeline.EventPipeline
import platform.ChoreographerHolder
import platform.ComponentCallbacksListener
import platform.ConfigurationCallbacks
import platform.FrameCallbackRegistry
import platform.LifecycleAwareComposition
import platform.LifecycleHolder
import platform.LifecycleObserverBinding
import platform.PendingFrameCallback
import runtime.ApplicationContextHolder
import streams.StreamWriter
import windows.SecondaryWindowHolder
import windows.WindowHolder
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.UUID

/**
 * caseIndex is not range-checked, so any value outside 0 to 16, including a negative one, falls
 * into the final placement branch.
 */
class DispatchingCallback(
    val caseIndex: Int,
    val first: Any,
    val second: Any,
) : SingleArgAction {

    /**
     * Always builds the case 8 action, with identityStore as first and contextInfo as second.
     */
    constructor(idFactory: AnonymousIdFactory, identityStore: IdentityStore, contextInfo: ContextInfo) :
        this(8, identityStore, contextInfo)

    override fun invoke(arg: Any?): Any =
        when (caseIndex) {
            0 -> {
                // Writes the batch through the holder's writer with the captured scope. Case 2
                // does the same through an EventPipeline's writer, and case 16 passes its captured
                // value with 3 in place of 1.
                val batch = arg as EventBatch
                (first as FeatureHolder).writer.write(batch, second as EventWriteScope, 1)
                Unit
            }
            1 -> {
                val event = arg as MotionEvent
                val actionMasked = event.actionMasked
                val touchState = second as TouchEventState
                // actionMasked 0 is MotionEvent.ACTION_DOWN, and only the down event sets the
                // dispatch state, from the Boolean that onTouchEvent returns. For example, a
                // handler returning true on down sets Dispatching. Later move or up events are
                // still forwarded, but their result is not used.
                if (actionMasked == 0) {
                    val onTouchEvent = touchState.onTouchEvent
                    val dispatchState = if (onTouchEvent.invoke(event) as Boolean) TouchDispatchState.Dispatching else TouchDispatchState.NotDispatching
                    (first as InputMethodHolder).dispatchState = dispatchState
                    Unit
                } else {
                    val onTouchEvent = touchState.onTouchEvent
                    onTouchEvent.invoke(event)
                    Unit
                }
            }
            2 -> {
                val batch = arg as EventBatch
                ((first as EventPipeline).writer as EventWriter).write(batch, second as EventWriteScope, 1)
                Unit
            }
            3 -> {
                val scope = arg as ApplicationContextHolder
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ComponentCallbacksListener
                // Registration goes to the application context, not to the context that was passed
                // in. The returned SubscriptionDisposer carries that original context and the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                SubscriptionDisposer(4, context, callbacks)
            }
            4 -> {
                val scope = arg as ApplicationContextHolder
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ConfigurationCallbacks
                // Same as case 3 but with a ConfigurationCallbacks listener, and the disposer is
                // built with 5 instead of 4.
                applicationContext.registerComponentCallbacks(callbacks)
                SubscriptionDisposer(5, context, callbacks)
            }
            5 -> {
                // The callback is removed whatever Throwable is passed, including null.
                val e = arg as Throwable?
                val registry = first as FrameCallbackRegistry
                val callback = second as PendingFrameCallback
                // Removal runs under the registry's lock, so it cannot interleave with other code
                // that touches callbacks while holding the same lock.
                synchronized(registry.lock) {
                    registry.callbacks.remove(callback)
                    Unit
                }
            }
            6 -> {
                val e = arg as Throwable?
                ((first as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(second as PendingFrameCallback)
            }
            7 -> {
                val holder = arg as LifecycleHolder
                val wrapper = first as LifecycleAwareComposition
                // Once the wrapper is disposed, every later call does nothing.
                if (!wrapper.disposed) {
                    val lifecycle = holder.owner.getLifecycle()
                    val composable = second as ComposableBlock
                    // Content is stored before the lifecycle checks, so every path below sees the
                    // newest block.
                    wrapper.content = composable
                    // On the first call, the lifecycle is recorded and the wrapper is passed to
                    // its a. On later calls, content is set directly only when b() compares at or
                    // past p_2.CREATED. Below that state, only the stored content changes.
                    if (wrapper.lifecycle == null) {
                        wrapper.lifecycle = lifecycle
                        lifecycle.a(wrapper)
                        Unit
                    } else if (lifecycle.b().compareTo(p_2.CREATED) >= 0) {
                        val binding = LifecycleObserverBinding(wrapper, composable, 1)
                        // The binding wraps the wrapper and the block into a new ComposableBlock,
                        // which replaces the inner composition's content.
                        val wrapped = ComposableBlock(1330788943, binding, true)
                        wrapper.inner.setContent(wrapped)
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
            8 -> {
                val uuid = arg as UUID?
                val contextInfo = second as ContextInfo
                // A null id means none is stored yet. A fresh random UUID is then persisted before
                // the context is updated, so the store and the context hold the same id. A
                // non-null id is only copied into the context.
                if (uuid == null) {
                    val newAnonymousId = UUID.randomUUID()
                    val idFactory = AnonymousIdFactory(6)
                    (first as IdentityStore).persist(newAnonymousId, idFactory)
                    contextInfo.updateId(newAnonymousId)
                    Unit
                } else {
                    contextInfo.updateId(uuid)
                    Unit
                }
            }
            9 -> {
                val file = arg as File
                val text = first as String
                val charset = second as Charset
                // use closes the stream even if writing throws, and FileOutputStream replaces any
                // existing content of the file.
                FileOutputStream(file).use { StreamWriter.writeText(it, text, charset) }
                Unit
            }
            10 -> {
                val contextInfo = arg as ContextInfo
                // Attaches the holder's tracker to the activity's window, using the ContextInfo
                // passed at run time. Case 11 does the same through a SecondaryWindowHolder.
                val tracker = (first as WindowHolder).tracker
                val activity = second as Activity
                tracker.attach(activity.window, activity, contextInfo)
                Unit
            }
            11 -> {
                val contextInfo = arg as ContextInfo
                val tracker = (first as SecondaryWindowHolder).tracker
                val activity = second as Activity
                tracker.attach(activity.window, activity, contextInfo)
                Unit
            }
            12 -> {
                // Order matters: the runtime modifier comes first and the captured one is chained
                // after it.
                val modifier = (arg as ComposeModifier).then(second as ComposeModifier)
                (first as NodeState).setModifier(modifier)
                Unit
            }
            13 -> {
                val scope = arg as PlacingScope
                val zIndex = (second as ScaleHolder).zIndex
                // Places the item at offset 0,0 with the holder's zIndex, read when placement runs
                // rather than when the action is built.
                scope.place(first as MeasuredItem, 0, 0, zIndex)
                Unit
            }
            14 -> {
                val scope = arg as PlacingScope
                val layerBlock = (second as LayerBlockHolder).layerBlock
                // Cases 14 and 15 place the item with a layer block read from the captured holder
                // at placement time. They differ only in which holder type supplies the block.
                PlacingScope.placeWithLayer(scope, first as MeasuredItem, layerBlock)
                Unit
            }
            15 -> {
                val scope = arg as PlacingScope
                val layerBlock = (second as PainterState).layerBlock
                PlacingScope.placeWithLayer(scope, first as MeasuredItem, layerBlock)
                Unit
            }
            16 -> {
                val batch = arg as EventBatch
                val event = second
                (first as EventWriter).write(batch, event, 3)
                Unit
            }
            else -> {
                // Every unmatched caseIndex ends here. The float is read from zIndexState at
                // placement time, so the latest state value is used.
                val scope = arg as PlacingScope
                val zIndex = (second as ZIndexHolder).zIndexState.floatValue()
                scope.place(first as MeasuredItem, 0, 0, zIndex)
                Unit
            }
        }
}
