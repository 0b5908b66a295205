/*
 * A function reference whose invoke calls selectItem with false on the bound receiver given at
 * construction. That receiver must be a HomeViewModel for the cast to hold.
 */
package app.player

import app.model.ContentItem

/**
 * The decompiled shell's bound reference to the shell view model's openDetails (AppShellContent, the guide hub's
 * details action): HomeViewModel.selectItem, collapsed, as the running guide opens a program's details.
 */
class ShellFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ContentItem) -> Any? {
    override fun invoke(item: ContentItem) = (boundReceiver as HomeViewModel).selectItem(item, false)
}
