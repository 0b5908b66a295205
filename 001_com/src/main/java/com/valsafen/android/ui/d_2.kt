package com.valsafen.android.ui

/** The player UI's root content in compiled form (UiEventHandler kind 3 sets it on the ComposeView): [content] under [kind]. */
class d_2(@JvmField val content: f0.d_2, @JvmField val kind: Int)
