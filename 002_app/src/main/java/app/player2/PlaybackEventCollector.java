package app.player2;

import channels.ChannelInfo;
import content.ContentItem;
import content.PlaybackEvent;
import content.PositionEvent;
import java.util.Map;

/**
 * Collects a flow into the view model; variant 0 takes playback events and any other variant takes
 * a channel map.
 */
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
                ContentItem item = viewModel.store.find(viewModel.programId);
                Ya.C_2 unit = Ya.C_2.a;
                // Events are dropped when the program is no longer in the store.
                if (item != null) {
                    boolean isPositionEvent = event instanceof PositionEvent;
                    Mc.a0_2 statusFlow = viewModel.statusFlow;
                    Long endTime = item.endTime;
                    Long startTime = item.startTime;
                    if (isPositionEvent) {
                        // Progress and playback are reported only for items that have both a start
                        // and an end time; otherwise the status becomes unavailable or idle.
                        if (startTime != null && endTime != null) {
                            PlaybackViewModel.reportProgressEvent(viewModel, ((PositionEvent) event).position, item);
                        } else {
                            statusFlow.j(null, UnavailableState.INSTANCE);
                        }
                    } else if (startTime != null && endTime != null) {
                        PlaybackViewModel.reportPlaybackEvent(viewModel, item);
                    } else {
                        statusFlow.j(null, IdleState.INSTANCE);
                    }
                }
                return unit;
            }
            default: {
                Map channels = (Map) value;
                PlaybackViewModel viewModel = this.viewModel;
                // Only the item currently shown is updated, using its live value from contentFlow.
                ContentItem item = (ContentItem) viewModel.contentFlow.getValue();
                Ya.C_2 unit = Ya.C_2.a;
                if (item != null) {
                    Integer channelId = item.channelId;
                    if (channelId == null) {
                        // Fall back to the numeric suffix after the last '_' of the id
                        String id = item.id;
                        // For example an id of "abc_17" gives 17; if the part after the last '_'
                        // is not a number, nothing is updated.
                        channelId = Gc.w_2.s0(Gc.p_2.W0('_', id, id));
                        if (channelId == null) {
                            return unit;
                        }
                    }
                    int intValue = channelId;
                    ChannelInfo channel = (ChannelInfo) channels.get(Integer.valueOf(intValue));
                    if (channel != null) {
                        int number = channel.number;
                        Integer currentNumber = item.channelNumber;
                        // A new item is emitted only when the channel number is new or different,
                        // which avoids emitting an equal value again.
                        if (currentNumber == null || number != currentNumber.intValue()) {
                            // The mask selects which copy arguments fall back to the item's
                            // current values, so only the channel number is replaced.
                            ContentItem updated = ContentItem.copy$default(item, null, Integer.valueOf(number), false, -65537);
                            Mc.a0_2 contentFlow = viewModel.contentFlow;
                            contentFlow.j(null, updated);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
