/*
 * Flow collector with two modes chosen by variant. Mode 0 turns playback events for the view
 * model's current program into progress reports, playback reports or a status. Any other variant
 * keeps the shown content item's channel number in line with an emitted map of channels. Both
 * modes work on the same view model, through its store, programId, statusFlow and contentFlow.
 * Each emit returns the unit value and does nothing when no content item is found.
 */
package app.player2;

import app.model.Channel;
import app.model.ContentItem;
import content.PlaybackEvent;
import content.PositionEvent;
import java.util.Map;

public final class PlaybackEventCollector implements Mc.h_2 {
    public final int variant;
    public final PlaybackViewModel viewModel;

    public PlaybackEventCollector(PlaybackViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, cb.d_2 continuation) {
        switch (this.variant) {
            case 0: {
                PlaybackEvent event = (PlaybackEvent) value;
                PlaybackViewModel viewModel = this.viewModel;
                // Events for a program that the store does not hold are dropped.
                ContentItem item = viewModel.store.find(viewModel.programId);
                Ya.C_2 unit = Ya.C_2.a;
                if (item != null) {
                    boolean isPositionEvent = event instanceof PositionEvent;
                    kotlinx.coroutines.flow.MutableStateFlow<PlaybackStatus> statusFlow = viewModel.statusFlow;
                    Long endTime = item.getEndTime();
                    Long startTime = item.getStartTime();
                    // Position events are reported only when the item has both a start and an end
                    // time; otherwise the status becomes UnavailableState. Other events without
                    // both times fall back to IdleState.
                    if (isPositionEvent) {
                        if (startTime != null && endTime != null) {
                            PlaybackViewModel.reportProgressEvent(viewModel, ((PositionEvent) event).position, item);
                        } else {
                            statusFlow.setValue(UnavailableState.INSTANCE);
                        }
                    } else if (startTime != null && endTime != null) {
                        PlaybackViewModel.reportPlaybackEvent(viewModel, item);
                    } else {
                        statusFlow.setValue(IdleState.INSTANCE);
                    }
                }
                return unit;
            }
            default: {
                Map channels = (Map) value;
                PlaybackViewModel viewModel = this.viewModel;
                ContentItem item = (ContentItem) viewModel.contentFlow.getValue();
                Ya.C_2 unit = Ya.C_2.a;
                if (item != null) {
                    // The channel id comes first from getChannelId, parsed as an integer; a null
                    // or non-numeric value falls back to the item id.
                    Integer channelId = item.getChannelId() == null ? null : kotlin.text.StringsKt.toIntOrNull(item.getChannelId());
                    if (channelId == null) {
                        // Fall back to the numeric suffix after the last '_' of the id
                        String id = item.getId();
                        // substringAfterLast returns the whole id when it has no '_', so "live_42"
                        // gives 42, while "abc" parses to null and the emit ends.
                        channelId = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfterLast(id, '_', id));
                        if (channelId == null) {
                            return unit;
                        }
                    }
                    int intValue = channelId;
                    Channel channel = (Channel) channels.get(Integer.valueOf(intValue));
                    if (channel != null) {
                        int number = channel.getNumber();
                        Integer currentNumber = item.getChannelNumber();
                        // The content is replaced only when its number is unknown or differs, so
                        // an unchanged channel does not set contentFlow again.
                        if (currentNumber == null || number != currentNumber.intValue()) {
                            ContentItem updated = PlaybackViewModel.withChannelNumber(item, number);
                            viewModel.contentFlow.setValue(updated);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
