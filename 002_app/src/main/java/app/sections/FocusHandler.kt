/*
 * Dispatches one four-argument callback by kind. Kinds 0 and 1 record item focus on a sections or
 * catalog view model and start loading the next page when focus nears the end of a row; any other
 * kind renders the destination screen. For kinds 0 and 1 the arguments are section id, item id,
 * row index and item index, the receiver is the view model, and the callback is a no-argument
 * function run last. The page request runs in the view model's scope, so the callback runs before
 * the page arrives.
 */
package app.sections

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.catalog.CatalogFocusState
import app.catalog.CatalogViewModel
import app.destination.DestinationViewModel
import app.model.SectionInfo
import app.screens.DestinationScreen
import com.valsafen.android.ui.c0_2
import kotlinx.coroutines.launch

/**
 * kind is fixed at construction and picks the branch on every call. receiver and callback are cast
 * to the types that branch expects, so a mismatched pair throws ClassCastException on the first
 * call.
 */
class FocusHandler(val kind: Int, val receiver: Any, val callback: Any) : (Any?, Any?, Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val sectionId = p1 as String
                val itemId = p2 as String
                val rowIndex = p3 as Int
                val itemIndex = p4 as Int
                val viewModel = receiver as SectionsViewModel
                // Focus is stored before the load check, so it updates even when no page is
                // requested.
                viewModel.focusState.value = FocusState(sectionId, itemId, rowIndex, itemIndex)
                val section = viewModel.sectionsState.value.sections.find { it.id == sectionId }
                if (section != null) {
                    val info = section.info
                    // Prefetch threshold: with 20 loaded items, item index 15 or more triggers a
                    // load (15 >= 20 - 5) and 14 does not. A section whose info is already
                    // loading, has no more pages or has no cursor never triggers one.
                    if ((info != null) && info.hasMore && !info.loading && info.cursor != null && itemIndex >= section.items.size - 5) {
                        val prev = viewModel.sectionsState.value.sections.find { it.id == sectionId }
                        val info2 = prev?.info
                        if (info2 != null) {
                            val cursor = info2.cursor
                            if (cursor != null) {
                                // The section's info is passed through c0_2(21) before the
                                // coroutine is launched, so this state change lands ahead of
                                // loadPage.
                                viewModel.updateSection(sectionId) { c0_2(21).invoke(it) as SectionInfo }
                                // loadPage gets the info and cursor read here, and merges its
                                // result into whatever state is current when the page returns.
                                viewModel.viewModelScope.launch { viewModel.loadPage(sectionId, info2, cursor) }
                            }
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (callback as () -> Unit)()
                return
            }
            1 -> {
                val sectionId = p1 as String
                val itemId = p2 as String
                val rowIndex = p3 as Int
                val itemIndex = p4 as Int
                val viewModel = receiver as CatalogViewModel
                viewModel.focusState.value = CatalogFocusState(sectionId, itemId, rowIndex, itemIndex)
                val section = viewModel.uiState.value.sections.find { it.id == sectionId }
                if (section != null) {
                    val info = section.info
                    if ((info != null) && info.hasMore && !info.loading) {
                        val cursor = info.cursor
                        // Same five-item threshold as kind 0, checked only once the cursor is
                        // known to be non-null.
                        if (cursor != null && itemIndex >= section.items.size - 5) {
                            // setLoading runs synchronously, before the page request is launched.
                            viewModel.setLoading(sectionId, true)
                            viewModel.viewModelScope.launch { viewModel.loadPage(sectionId, info, cursor) }
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (callback as () -> Unit)()
                return
            }
            else -> {
                // Here receiver must be the NavHostController and callback a State<Boolean>, read
                // each time the content runs. onAction is rebuilt when the view model or
                // controller changes; the two other handlers are rebuilt only when the controller
                // changes.
                val navController = receiver as NavHostController
                @Suppress("UNCHECKED_CAST")
                val visible = callback as State<Boolean>
                // Destination body; p3 and p4 carry the composer and its change flags.
                val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                    val viewModel = hiltViewModel<DestinationViewModel>()
                    val shown = visible.value
                    val onAction = remember(viewModel, navController) { C.x0_2(15, viewModel, navController) }
                    val onFirst = remember(navController) { E3.l_2(navController, 6) }
                    val onSecond = remember(navController) { E3.l_2(navController, 7) }
                    DestinationScreen(null, null, shown, onAction, onFirst, onSecond)
                }
                // The typed lambda is invoked through an untyped four-argument cast, passing p1 to
                // p4 through unchanged.
                @Suppress("UNCHECKED_CAST")
                (content as (Any?, Any?, Any?, Any?) -> Unit)(p1, p2, p3, p4)
                return
            }
        }
    }
}
