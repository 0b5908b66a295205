/*
 * Composes the account screen inside one box layout node as the body of an animated visibility
 * block. The modifier and measure policy are built first, then the node is emitted or reused, and
 * its properties are written into it before any children are composed. The header and footer
 * lambdas are merged into a single stored CombinedAction, which AccountScreen receives where a
 * single header lambda would go. Every other constructor value is forwarded to AccountScreen
 * unchanged and in constructor order. Because this lambda runs inside an existing composition, the
 * composer passed to invoke is used for every call.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account.ui.AccountScreen
import app.account.ui.UserSetupStatus
import app.data.LegalContent
import app.data.ProfileData
import app.data.ProfileStatus

/**
 * Content of an animated visibility block: a box layout that hosts the account screen.
 */
class AnimatedVisibilityContent(
    val visible: Boolean,
    val enterTransition: ProfileData?,
    val delayMillis: Int?,
    val exitTransition: ProfileStatus?,
    val colorScheme: UserSetupStatus?,
    val items: List<*>,
    val itemKeys: List<*>,
    val enabled: Boolean,
    val title: String,
    val subtitle: String,
    val onClick: (String) -> Unit,
    val onLongClick: (String) -> Unit,
    val onDismiss: (UserSetupStatus) -> Unit,
    val content: () -> Unit,
    val header: (() -> Any?)?,
    val footer: (() -> Any?)?,
    val leadingIcon: () -> Unit,
    val trailingIcon: () -> Unit,
    val background: () -> Unit,
    val overlay: () -> Unit,
    val placeholder: () -> Unit,
    val expanded: Boolean,
    val shape: LegalContent?,
    val startContent: String?,
    val endContent: () -> Unit,
    val topContent: () -> Unit,
    val bottomContent: () -> Unit,
    val trailingContent: () -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Both values are computed before emission because the X.t calls below write the measure
        // policy, and the modifier after h2.b_2.C has turned it into materialized, into the node.
        val modifier = G.e0_2.b(l0.k_2.a, 1.0f)
        val measurePolicy = G.n_2.d(l0.c_2.f, false)
        val composerImpl = composer as X.s_2
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = h2.b_2.C(composer, modifier)
        val factory = L0.g_2.b
        // Emit the box layout node: create it on insertion, otherwise reuse the existing one.
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.p0()
        }
        // The node properties are written in a fixed order: measure policy, local map, composite
        // key hash, the B call, then the materialized modifier, each paired with its own L0.g_2
        // field.
        X.t.F(composer, measurePolicy, L0.g_2.f)
        X.t.F(composer, localMap, L0.g_2.e)
        X.t.w(composer, compositeKeyHash, L0.g_2.g)
        X.t.B(composer, L0.g_2.h)
        X.t.F(composer, materialized, L0.g_2.d)
        val headerAction = header
        val headerChanged = composerImpl.g(headerAction)
        val footerAction = footer
        // The or here does not short-circuit, so composerImpl.g is called for both header and
        // footer on every pass, even when the header alone already differs.
        val changedAny = headerChanged or composerImpl.g(footerAction)
        var remembered = composerImpl.Q()
        // The stored action is rebuilt when either lambda differs or when the value read by Q is
        // X.m.a; otherwise the earlier CombinedAction is reused.
        if (changedAny || remembered == X.m.a) {
            remembered = CombinedAction(headerAction, footerAction, 1)
            composerImpl.m0(remembered)
        }
        // The cast is unchecked: only the stored object read from the slot is known here, and
        // AccountScreen receives it in place of separate header and footer lambdas.
        val combined = remembered as () -> Unit
        // The account screen is composable source: called through its composable lambda with this composer
        val accountScreen: @Composable () -> Unit = { AccountScreen(
            visible,
            enterTransition,
            delayMillis,
            exitTransition,
            colorScheme,
            items,
            itemKeys,
            enabled,
            title,
            subtitle,
            onClick,
            onLongClick,
            onDismiss,
            content,
            combined,
            leadingIcon,
            trailingIcon,
            background,
            overlay,
            placeholder,
            expanded,
            shape,
            startContent,
            endContent,
            topContent,
            bottomContent,
            trailingContent,
        ) }
        (accountScreen as (Composer, Int) -> Unit)(composer, 0)
        composerImpl.q(true)
    }
}
