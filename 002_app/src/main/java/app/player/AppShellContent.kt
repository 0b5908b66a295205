/*
 * Renders one of three hub screens, chosen by the hub argument's ordinal, and wires each screen to
 * the view model, playback controller, navigation callback and hero state held as fields. The
 * single method i casts its untyped arguments, folds the change result for each parameter into the
 * dirty flag word, and then either runs the body or calls composer.W(). In the body, a callback is
 * built anew and passed to composer.m0 only when its inputs report a change or composer.Q()
 * returns X.m.a. Otherwise the composer.Q() value is passed on.
 */
package app.player

import catalog.CatalogState
import live.LiveState
import livescreen.LiveScreens
import media.PlayerFactory
import app.model.ContentItem
import playback.BackgroundTheoPlayerController
import screens.HubScreens

/**
 * contentSource is used only by the browse branch, player only by the live branch and
 * playerFactory only by the events branch, while viewModel, controller, onNavigate and heroState
 * reach handlers in all three.
 */
class AppShellContent(
    val contentSource: CatalogState,
    val heroState: X.a0_2,
    val viewModel: AppShellViewModel,
    val controller: BackgroundTheoPlayerController,
    val onNavigate: (ContentItem, Boolean) -> Unit,
    val player: LiveState,
    val playerFactory: PlayerFactory,
) : mb.c_2 {
    override fun i(
        hubArg: Any?,
        firstRequesterArg: Any?,
        itemIndex: Int,
        rowIndex: Int,
        menuRequesterArg: Any?,
        focusedArg: Any?,
        blurredArg: Any?,
        continueRequesterArg: Any?,
        autoplay: Boolean,
        composer: X.s_2,
        changed: Int,
    ): Any {
        val hub = hubArg as ShellHub
        val firstContentItemRequester = firstRequesterArg as q0.w_2
        val menuFocusRequester = menuRequesterArg as q0.w_2
        val onContentItemFocused = focusedArg as Function0<*>
        val onContentItemBlurred = blurredArg as Function0<*>
        val continueFocusRequester = continueRequesterArg as q0.w_2
        // Change flags: two bits per parameter; the body is skipped when nothing changed
        var dirty = if ((changed and 6) == 0) {
            (if (composer.e(hub.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        // Parameter n owns the group starting at bit 3n+1, and a group that is already non-zero in
        // changed is kept as given. Example: with changed = 0, composer.e returning true for the
        // hub and composer.g returning false for the first requester, dirty is 4 or 16 = 20.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(firstContentItemRequester)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.e(itemIndex)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(rowIndex)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(menuFocusRequester)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(onContentItemFocused)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.i(onContentItemBlurred)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.g(continueFocusRequester)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(autoplay)) 67108864 else 33554432)
        }
        // The second argument is false only when bit 0 is clear and every bit of 0x12492493 above
        // bit 0 is set. That means each parameter group holds its low value (2, 16, 128 and so on)
        // and bit 28, which none of the steps above sets, came in through changed. Any other dirty
        // gives true.
        if (composer.T(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            val ordinal = hub.ordinal
            val empty = X.m.a
            // Ordinal 0 draws the browse hub, 1 the live hub and 2 the events hub; any other
            // ordinal calls composer.b0 and composer.q(false) and then throws H4.e_2(0).
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.b0(167448174)
                        composer.q(false)
                        throw H4.e_2(0)
                    }
                    composer.b0(167521851)
                    val selectChanged = composer.g(heroState) or composer.i(viewModel) or
                        composer.i(controller) or composer.g(onNavigate)
                    var onSelect = composer.Q()
                    if (selectChanged || onSelect === empty) {
                        onSelect = ShellItemHandler(viewModel, controller, onNavigate, heroState)
                        composer.m0(onSelect)
                    }
                    val detailsChanged = composer.i(viewModel)
                    var onOpenDetails = composer.Q()
                    // This is a reference to the view model's openDetails and depends on the view
                    // model alone.
                    if (detailsChanged || onOpenDetails === empty) {
                        onOpenDetails = ShellFunctionReference(
                            1, viewModel, AppShellViewModel::class.java, "openDetails",
                            "openDetails(Lcom/ballyscorp/ballylive/feature/domain/model/ContentItem;Z)V", 0, 0
                        )
                        composer.m0(onOpenDetails)
                    }
                    val menuBits = 0xe000 and dirty
                    var onFocusMenu = composer.Q()
                    // This depends on the menu requester alone: menuBits equals 16384 (bit 14)
                    // when composer.g returned true for it or changed carried that bit, and 8192
                    // otherwise.
                    if (menuBits == 16384 || onFocusMenu === empty) {
                        onFocusMenu = FocusRequestAction(menuFocusRequester, 0)
                        composer.m0(onFocusMenu)
                    }
                    // This is also rebuilt when the continue requester's group equals 8388608 (bit
                    // 23) or the menu group equals 16384. Example: bit 23 set with bits 22 and 24
                    // clear forces a new ContinueFocusAction.
                    val continueChanged = composer.g(heroState) or
                        ((0x1c00000 and dirty) == 8388608) or (menuBits == 16384)
                    var onContinue = composer.Q()
                    if (continueChanged || onContinue === empty) {
                        onContinue = ContinueFocusAction(menuFocusRequester, heroState, continueFocusRequester, 0)
                        composer.m0(onContinue)
                    }
                    // heroState.value must be an AppShellUiState; a null selectedItem passes null
                    // as the selected id.
                    val selected = (heroState.value as AppShellUiState).selectedItem
                    // Only the item index flags travel here: shl 12 moves bits 7 to 9 to bits 19
                    // to 21, the group of the seventh argument, itemIndex, and the mask zeroes
                    // every other group.
                    HubScreens.eventsHub(
                        playerFactory, onSelect as Function1<*, *>, onOpenDetails as Function1<*, *>,
                        onFocusMenu as Function0<*>, onContinue as Function0<*>, selected?.id, itemIndex,
                        composer, 0x380000 and (dirty shl 12)
                    )
                    composer.q(false)
                } else {
                    composer.b0(167483512)
                    val itemChanged = composer.i(player) or composer.i(viewModel)
                    var onItem = composer.Q()
                    if (itemChanged || onItem === empty) {
                        // The live branch builds HubItemHandler and PlayItemHandler with kind 1
                        // and player, where the browse branch uses kind 0 and contentSource.
                        onItem = HubItemHandler(1, player, viewModel)
                        composer.m0(onItem)
                    }
                    val playChanged = composer.g(heroState) or composer.i(viewModel) or
                        composer.i(controller) or composer.g(onNavigate)
                    var onPlay = composer.Q()
                    if (playChanged || onPlay === empty) {
                        onPlay = PlayItemHandler(viewModel, controller, onNavigate, heroState, 1)
                        composer.m0(onPlay)
                    }
                    val selected = (heroState.value as AppShellUiState).selectedItem
                    // shl 9 moves bits 4 to 15 (first requester, item index, row index, menu
                    // requester) to bits 13 to 24, autoplay stays in bits 25 to 27, and shl 12
                    // moves the focused callback from bits 16 to 18 to bits 28 to 30, so each
                    // group matches its argument's position. The second word brings the blurred
                    // callback from bits 19 to 21 down to bits 1 to 3.
                    LiveScreens.liveHub(
                        player, onItem as Function1<*, *>, onPlay as Function2<*, *, *>, selected?.id,
                        firstContentItemRequester, itemIndex, rowIndex, menuFocusRequester, autoplay,
                        onContentItemFocused, onContentItemBlurred, composer,
                        ((dirty shl 9) and 0x1ffe000) or (dirty and 0xe000000) or ((dirty shl 12) and 0x70000000),
                        (dirty shr 18) and 0xe
                    )
                    composer.q(false)
                }
            } else {
                composer.b0(895897363)
                val selected = (heroState.value as AppShellUiState).selectedItem
                val selectedId = selected?.id
                val playChanged = composer.g(heroState) or composer.i(viewModel) or
                    composer.i(controller) or composer.g(onNavigate)
                var onPlay = composer.Q()
                if (playChanged || onPlay === empty) {
                    onPlay = PlayItemHandler(viewModel, controller, onNavigate, heroState, 0)
                    composer.m0(onPlay)
                }
                val itemChanged = composer.i(contentSource) or composer.i(viewModel)
                var onItem = composer.Q()
                if (itemChanged || onItem === empty) {
                    onItem = HubItemHandler(0, contentSource, viewModel)
                    composer.m0(onItem)
                }
                // This takes the same first flag word as the live hub, and since there is no
                // blurred callback there is no second word.
                HubScreens.browseHub(
                    contentSource, selectedId, onPlay as Function2<*, *, *>, onItem as Function1<*, *>,
                    firstContentItemRequester, itemIndex, rowIndex, menuFocusRequester, autoplay,
                    onContentItemFocused, composer,
                    ((dirty shl 9) and 0x1ffe000) or (dirty and 0xe000000) or ((dirty shl 12) and 0x70000000)
                )
                composer.q(false)
            }
        } else {
            composer.W()
        }
        return Unit
    }
}
