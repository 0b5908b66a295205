/*
 * Reads and drives Compose content hosted in an Activity through its semantics tree, without a
 * Compose test rule. root finds the Compose host view by searching the view hierarchy, and nodes
 * flattens the unmerged semantics tree under it. texts and click are built on nodes. layout forces
 * a measure and layout pass, and awaitOnMain polls a condition while it runs the main looper.
 */
package app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads what a Compose activity shows, through its semantics tree. */
object Screen {
    fun root(activity: Activity): RootForTest? = root(activity.window.decorView)

    fun root(view: View): RootForTest? {
        // Depth-first search in order that returns the first RootForTest, so with several Compose
        // roots only the first is read; null when there is none.
        fun find(v: View): RootForTest? = when (v) {
            is RootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(view)
    }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    fun nodes(view: View): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The unmerged tree keeps each node's own properties, so text inside a merged button is
        // still listed; the list is empty when there is no root.
        return root(view)?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * A node can hold several texts; they are flattened in tree order.
     */
    fun texts(view: View): List<String> = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Clicks the node that shows [text], or its nearest clickable ancestor. */
    fun click(view: View, text: String) {
        // first throws NoSuchElementException when no node shows exactly this text.
        var node: SemanticsNode? = nodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // Walks up the parents until one has an OnClick action, or runs out of parents and ends at
        // null.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Measures and places what the activity shows now; Robolectric draws nothing, so Compose's later changes are laid out only here. */
    fun layout(activity: Activity) {
        val view = root(activity) as View
        view.forceLayout()
        // Exact specs at the current size keep the view's own size, so only its content is
        // measured again.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
    }

    /** Runs the main looper until [done] holds, 10 s at the most; whether it holds. */
    fun awaitOnMain(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10_000
        // The limit is real time; each round runs 100 ms of virtual time and then sleeps 20 ms.
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Checks done once more, so a condition that became true in the last round still counts.
        return done()
    }
}
