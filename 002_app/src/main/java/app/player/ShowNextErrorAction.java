/*
 * Suspendable block that, when forced, scans the sections of the app.sections.UiState held in
 * errorsFlow for the first playable item and hands it to the PlaybackController. Before calling
 * play, it marks the HomeViewModel as dragging with that item. It passes play a SyncRunnable of
 * kind 5, which calls retry. create rebuilds the block for a new completion. invoke runs it
 * synchronously and returns Ya.C_2.a.
 */
package app.player;

public final class ShowNextErrorAction extends eb.i_2 implements mb.n_2 {
    public final boolean isForced;
    public final HomeViewModel owner;
    public final app.player2.PlaybackController errorDialog;
    public final X.a0_2 errorsFlow;

    public ShowNextErrorAction(boolean isForced, HomeViewModel owner, app.player2.PlaybackController errorDialog, X.a0_2 errorsFlow, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.isForced = isForced;
        this.owner = owner;
        this.errorDialog = errorDialog;
        this.errorsFlow = errorsFlow;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        X.a0_2 errorsFlow = this.errorsFlow;
        HomeViewModel owner = this.owner;
        boolean isForced = this.isForced;
        app.player2.PlaybackController errorDialog = this.errorDialog;
        return new ShowNextErrorAction(isForced, owner, errorDialog, errorsFlow, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowNextErrorAction action = (ShowNextErrorAction) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        Ya.C_2 unit = Ya.C_2.a;
        
        if (this.isForced) {
            X.a0_2 flow = this.errorsFlow;
            // A run that is not forced, or an empty section list, ends the block with no effect.
            if (!((app.sections.UiState) flow.getValue()).getSections().isEmpty()) {
                
                // Lazily filter and map the sections before searching them
                Fc.o_2 sequence0 = Za.o_2.k0(((app.sections.UiState) flow.getValue()).getSections());
                
                ShellFunction filter = new ShellFunction(1);
                Fc.g_2 sequence1 = new Fc.g_2(sequence0, true, filter);
                
                ShellFunction mapping = new ShellFunction(2);
                Fc.h_2 sequence2 = new Fc.h_2(sequence1, mapping, Fc.r_2.a);
                
                // Find the first visible item that has text or an embedded player
                Fc.f_2 iterator2 = new Fc.f_2(sequence2);
                // This stays null if no item in the sequence qualifies.
                app.model.ContentItem firstItem = null;
                while (iterator2.hasNext()) {
                    Object next = iterator2.next();
                    app.model.ContentItem item = (app.model.ContentItem) next;
                    // Hidden or unavailable items are skipped before either playability test is
                    // applied.
                    if (item.isHidden() || item.isUnavailable()) {
                        continue;
                    }
                    String text = app.common.PlaybackSourcesKt.streamUrlOf(item);
                    // A stream URL counts only when it is non-null and Gc.p_2.H0 returns false for
                    // it. Otherwise the item can still qualify if its playback source is an
                    // app.playback.LiveSource.
                    if (text != null && !Gc.p_2.H0(text)) {
                        firstItem = item;
                        break;
                    }
                    if (app.common.PlaybackSourcesKt.playbackSourceOf(item) instanceof app.playback.LiveSource) {
                        firstItem = item;
                        break;
                    }
                }

                // With no playable item, the view model is not touched and play is not called.
                if (firstItem == null) {
                    return unit;
                }

                String summaryTitle = app.common.PlaybackSourcesKt.streamUrlOf(firstItem);
                Object ui = app.common.PlaybackSourcesKt.playbackSourceOf(firstItem);

                HomeViewModel v = this.owner;
                // If the view model is already dragging, the block returns before changing
                // anything, so the earlier drag item is kept.
                if (v.isDragging()) {
                    return unit;
                }
                // Dragging is set before the item and before play. A second run reaching this
                // point therefore sees isDragging true and stops.
                v.setDragging(true);
                
                v.setDraggingItem(firstItem);
                
                // A null stream URL, as for an item accepted only for its LiveSource, reaches play
                // as an empty string.
                String summaryText = summaryTitle != null ? summaryTitle : "";
                SyncRunnable onConfirm = new SyncRunnable(v, 5); // Retry
                
                // Plays in the background player as the shell's launchPlayer does (the decompiled call was play's
                // default-argument form, mask 112).
                this.errorDialog.play(summaryText, ui, firstItem, (kotlin.jvm.functions.Function0) onConfirm);
            }
        }
        
        return unit;
    }
}
