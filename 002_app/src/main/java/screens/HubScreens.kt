/*
 * Exposes the Home and guide hub entry points, each taking its content source, callbacks and
 * composer flags. browseHub calls the composer's b0 with 0 and eventsHub calls it with 2, each
 * followed by q with false.
 */
package screens

import catalog.CatalogState
import media.PlayerFactory

/**
 * The Home and guide hubs in compiled form (explicit stand-in composer X.s_2 and change flags), as the decompiled
 * shell (app.player.AppShellContent, hub ordinals 0 and 2) calls them. The stand-in composer builds no nodes, so
 * each opens and closes its hub's group; the running hubs are HubScreenLayout's source-like composables
 * (HomeSections, EpgGuide) on the real Compose.
 */
object HubScreens {
    fun browseHub(
        contentSource: CatalogState,
        selectedId: String?,
        onPlay: Function2<*, *, *>,
        onItem: Function1<*, *>,
        firstRequester: q0.w_2,
        itemIndex: Int,
        rowIndex: Int,
        menuRequester: q0.w_2,
        autoplay: Boolean,
        onFocused: Function0<*>,
        composer: X.s_2,
        changed: Int,
    ) {
        // The values 0 here and 2 in eventsHub set the hubs apart, and LiveScreens.liveHub uses 1,
        // so each hub passes a different number to b0.
        composer.b0(0)
        composer.q(false)
    }

    fun eventsHub(
        guide: PlayerFactory,
        onSelect: Function1<*, *>,
        onOpenDetails: Function1<*, *>,
        onFocusMenu: Function0<*>,
        onContinue: Function0<*>,
        selectedId: String?,
        itemIndex: Int,
        composer: X.s_2,
        changed: Int,
    ) {
        composer.b0(2)
        composer.q(false)
    }
}
