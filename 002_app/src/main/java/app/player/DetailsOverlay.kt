/*
 * Supplies a three-argument callable that uses its second argument as the composer. It shows a
 * DetailsPanel for the item held in selectedItemState, or only the impl.b0 and impl.q calls when
 * that value is null. The panel's primary, secondary and close actions are ItemAction and
 * CombinedAction objects read back through impl.Q. They are replaced through impl.m0 only when
 * their inputs change, so the panel gets the same callable instances while the callbacks and item
 * stay the same.
 */
package app.player

import app.details.DetailsPanel
import app.model.ContentInfo
import app.model.ContentItem

class DetailsOverlay(
    val selectedItemState: X.a0_2,
    val onPrimaryClick: mb.k_2,
    val onSecondaryClick: mb.k_2,
    val showActions: Boolean,
    val info: ContentInfo,
    val enabled: Boolean,
    val onClose: mb.a_2,
    val onDismiss: mb.a_2
) : mb.o_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as X.n_2
        // Only whether the value is null decides the branch. A non-null value must be a
        // ContentItem, or the cast throws.
        val item = selectedItemState.value as ContentItem?
        if (item != null) {
            val impl = composer as X.s_2
            impl.b0(-365676020)
            val fill = G.e0_2.b(l0.k_2.a, 1.0f)
            val policy = G.n_2.d(l0.c_2.f, false)
            val hash = impl.T.hashCode()
            val locals = impl.m()
            val materialized = h2.b_2.C(impl, fill)
            val nodeFactory = L0.g_2.b
            impl.f0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.p0()
            }
            X.t.F(impl, policy, L0.g_2.f)
            X.t.F(impl, locals, L0.g_2.e)
            X.t.w(impl, hash, L0.g_2.g)
            X.t.B(impl, L0.g_2.h)
            X.t.F(impl, materialized, L0.g_2.d)
            val primary = onPrimaryClick
            val primaryChanged = impl.g(primary) or impl.i(item)
            var primaryAction = impl.Q()
            val empty = X.m.a
            // The action is rebuilt when impl.g or impl.i reports a change in the callback or the
            // item, or when impl.Q yields the X.m.a marker. The new object is then handed to
            // impl.m0, so the next call reads it back instead of allocating.
            if (primaryChanged || primaryAction === empty) {
                primaryAction = ItemAction(primary, item, 0)
                impl.m0(primaryAction)
            }
            val secondary = onSecondaryClick
            val secondaryChanged = impl.g(secondary) or impl.i(item)
            var secondaryAction = impl.Q()
            if (secondaryChanged || secondaryAction === empty) {
                // Ids 0 and 1 are the only difference between the primary and secondary ItemAction
                // built from the same item.
                secondaryAction = ItemAction(secondary, item, 1)
                impl.m0(secondaryAction)
            }
            val close = onClose
            val dismiss = onDismiss
            val closeChanged = impl.g(close) or impl.g(dismiss)
            var closeAction = impl.Q()
            if (closeChanged || closeAction === empty) {
                // The close action depends only on onClose and onDismiss, not on the item, so
                // changing the selection alone keeps the existing CombinedAction.
                closeAction = CombinedAction(close, dismiss, 0)
                impl.m0(closeAction)
            }
            DetailsPanel.Panel(
                null, item, primaryAction as mb.a_2, secondaryAction as mb.a_2, showActions, info, enabled,
                closeAction as mb.a_2, null, impl, 0
            )
            impl.q(true)
            impl.q(false)
        } else {
            val impl = composer as X.s_2
            impl.b0(-391781275)
            impl.q(false)
        }
        return Ya.C_2.a
    }
}
