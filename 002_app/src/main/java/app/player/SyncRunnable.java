/*
 * Zero-argument callback that acts on a HomeViewModel according to kind. Kinds 0 through 5 each
 * call retry. Any other kind sets one field of the view model's UiState to false, keeping the
 * rest. It always returns Ya.C_2.a.
 */
package app.player;

public final class SyncRunnable implements mb.a_2 {
    public final int kind;
    public final HomeViewModel owner;

    public SyncRunnable(HomeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.retry();
                break;
            case 1:
                this.owner.retry();
                break;
            case 2:
                this.owner.retry();
                break;
            case 3:
                this.owner.retry();
                break;
            case 4:
                this.owner.retry();
                break;
            case 5:
                this.owner.retry();
                break;
            default:
                HomeViewModel v = this.owner;
                // A null owner makes the default branch do nothing.
                if (v != null) {
                    // Atomically replace the state with a copy until the compare-and-set succeeds
                    while (true) {
                        kotlinx.coroutines.flow.MutableStateFlow state = v.getUiState();
                        Object oldValue = state.getValue();
                        // The copy keeps every field of the old state except the tenth argument,
                        // which is set to false.
                        UiState old = (UiState) oldValue; Object newValue = old.copy(old.getSelectedHub(), old.getAutoplay(), old.getShowPlaceholders(), old.getContinueWatching(), old.getHasShownSplash(), old.getDetailsItem(), old.getDetailsShowSave(), old.getProfileVisible(), old.getPlayerControlsKey(), false, old.getContentFocusRestoreKey(), old.isDetailsExpanded(), old.isFullscreen(), old.getSections(), old.isReady());
                        // compareAndSet fails if another writer changed the state after getValue.
                        // In that case the loop reads the new value and builds the copy again.
                        if (state.compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
                break;
        }
        return Ya.C_2.a;
    }
}
