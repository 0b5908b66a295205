/*
 * Exposes the second rail hub's entry point. liveHub takes the rails source, callbacks, focus
 * requesters and composer flags, calls the composer's b0 with 1 and then q with false, and does
 * nothing else.
 */
package livescreen

import live.LiveState

/**
 * The second rail hub in compiled form (explicit stand-in composer X.s_2 and change flags), as the decompiled shell
 * (app.player.AppShellContent, hub ordinal 1) calls it. The stand-in composer builds no nodes, so it opens and closes
 * the hub's group; the running hub is HubScreenLayout's source-like MilbRails on the real Compose.
 */
object LiveScreens {
    fun liveHub(
        rails: LiveState,
        onItem: Function1<*, *>,
        onPlay: Function2<*, *, *>,
        selectedId: String?,
        firstRequester: q0.w_2,
        itemIndex: Int,
        rowIndex: Int,
        menuRequester: q0.w_2,
        autoplay: Boolean,
        onFocused: Function0<*>,
        onBlurred: Function0<*>,
        composer: X.s_2,
        changed: Int,
        changed1: Int,
    ) {
        composer.b0(1)
        composer.q(false)
    }
}
