package app.player;

/**
 * Callback whose kinds 0 through 5 all call retry; any other kind clears part of the UI state.
 */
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
                // A null owner makes the default case a no-op.
                if (v != null) {
                    // Atomically replace the state with a copy until the compare-and-set succeeds
                    while (true) {
                        Mc.a0_2 state = v.uiState;
                        Object oldValue = state.getValue();
                        // Mask 1535 keeps every field from the old state except the one not
                        // covered by the mask, which takes the passed value.
                        Object newValue = UiState.copy((UiState) oldValue, null, null, null, null, false, false, 0, false, 0, 1535);
                        // Retries when another writer changed the state between read and
                        // compare-and-set, so no concurrent update is lost.
                        if (state.h(oldValue, newValue)) {
                            break;
                        }
                    }
                }
                break;
        }
        return Ya.C_2.a;
    }
}
