/*
 * Coroutine body that builds one analytics event from the media state's content item and passes it
 * to the view model's tracker, but only when its flag is set. create copies the captured flag,
 * view model and state into a new instance, and invoke builds one and runs it at once.
 */
package app.player2;

import app.analytics.events.IxleLorIconViewed;
import app.model.ContentItem;

/**
 * Coroutine body that sends an IxleLorIconViewed analytics event for the current content item.
 */
public final class ReportPlaybackLambda extends eb.i_2 implements mb.n_2 {
    public final boolean $shouldReportEase;
    public final PlaybackViewModel this$0;
    public final X.a0_2 $mediaState;

    public ReportPlaybackLambda(boolean shouldReportEase, PlaybackViewModel playbackViewModel, X.a0_2 mediaState, cb.d_2 completion) {
        super(2, completion);
        this.$shouldReportEase = shouldReportEase;
        this.this$0 = playbackViewModel;
        this.$mediaState = mediaState;
    }

    @Override
    public final cb.d_2 create(Object obj, cb.d_2 completion) {
        return new ReportPlaybackLambda(this.$shouldReportEase, this.this$0, this.$mediaState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportPlaybackLambda) create((Jc.z_2) obj, (cb.d_2) obj2)).invokeSuspend(Ya.C_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        String valueOf;
        Ya.a_2.e(obj);
        if (this.$shouldReportEase) {
            // Nothing is tracked when the flag is false or the state holds null.
            ContentItem contentItem = (ContentItem) this.$mediaState.getValue();
            if (contentItem != null) {
                String str = contentItem.getTitle();
                // A missing title or external id becomes an empty string, so the event always gets
                // non-null text; an external id of 1234 is sent as "1234".
                if (str == null) {
                    str = "";
                }
                Long l = contentItem.getExternalId();
                if (l != null) {
                    valueOf = l.toString();
                } else {
                    valueOf = null;
                }
                if (valueOf == null) {
                    valueOf = "";
                }
                this.this$0.analyticsTracker.track(new IxleLorIconViewed(contentItem.getId(), str, valueOf));
            }
        }
        return Ya.C_2.a;
    }
}
