/*
 * Filters and corrects each polled VideoStatus against the previous one before it is reported. It
 * returns false to drop the status and true to keep it, editing the state, position and duration
 * in place. cachedStart, cachedEnd and cachedTime remember the last positive position, the last
 * positive duration, and when that position was seen. previousVideo is not assigned in this class;
 * once it is set, each kept status is copied into it.
 */
package cast.extensions;

import java.util.Calendar;

import video.VideoStatus;
import logging.Logger2;

public final class VideoSanitizer implements StatusSanitizer {
    public long cachedTime;
    public int cachedStart;
    public int cachedEnd;
    public VideoStatus previousVideo;

    @Override
    public final boolean sanitize(VideoStatus videoStatus, boolean buffering, boolean playing) {
        Logger2.debug("v", "BEFORE sanitizing video = " + videoStatus.toString());
        int state = videoStatus.state;
        // A status in state 8 or 9 is dropped when the previous status was in state 10; every
        // other case is kept.
        if (state != 8 && state != 9 || this.previousVideo == null || this.previousVideo.state != 10) {
            if (this.previousVideo != null) {
                int previousState = this.previousVideo.state;
                // Once the previous status reached state 7, 8 or 9, any following status is
                // changed to state 11 and returned without further edits.
                if (previousState == 8 || previousState == 9 || previousState == 7) {
                    videoStatus.state = 11;
                    Logger2.debug("v", "AFTER sanitizing video = " + videoStatus);
                    return true;
                }
            }
            if (state != 8 && state != 9 && state != 7) {
                // Fill missing position and duration from the last known values
                if (videoStatus.position > 0) {
                    this.cachedStart = videoStatus.position;
                    this.cachedTime = Calendar.getInstance().getTimeInMillis();
                } else {
                    // A zero or negative value is replaced with the cached one; for example,
                    // position 0 arriving after 45000 becomes 45000.
                    videoStatus.positionMs = videoStatus.position = this.cachedStart;
                }
                if (videoStatus.duration > 0) {
                    this.cachedEnd = videoStatus.duration;
                } else {
                    videoStatus.durationMs = videoStatus.duration = this.cachedEnd;
                }
                // A position past the duration invalidates both values, setting all four fields to
                // -1.
                if (videoStatus.position > videoStatus.duration) {
                    videoStatus.duration = -1;
                    videoStatus.durationMs = -1;
                    videoStatus.position = -1;
                    videoStatus.positionMs = -1;
                }
                if (videoStatus.state == 10) {
                    videoStatus.state = 2;
                }
                if (buffering && 4 != videoStatus.state) {
                    videoStatus.state = 4;
                }
                if (!buffering && 3 == videoStatus.state) {
                    videoStatus.state = 5;
                }
                if (videoStatus.duration == -1 || videoStatus.position == -1) {
                    if (buffering) {
                        if (4 != videoStatus.state) {
                            videoStatus.state = 4;
                        }
                    } else if (1 != videoStatus.state) {
                        videoStatus.state = 1;
                    }
                }
                if (this.previousVideo != null && videoStatus.position != -1) {
                    // Being within 2000 of the end counts as state 9; for example, position 58500
                    // with duration 60000 gives 60500, which is at least 60000.
                    if (videoStatus.position + 2000 >= videoStatus.duration) {
                        videoStatus.state = 9;
                    } else if (this.previousVideo.position == videoStatus.position && Calendar.getInstance().getTimeInMillis() - this.cachedTime > 3000 && !buffering) {
                        if (videoStatus.state != 5 && videoStatus.state != 6 && videoStatus.state != 9 && videoStatus.state != 8) {
                            videoStatus.state = 6;
                        }
                    }
                }
                if (this.previousVideo != null) {
                    this.previousVideo.copyFrom(videoStatus);
                }
                Logger2.debug("v", "AFTER sanitizing video = " + videoStatus);
                return true;
            }
            // States 7, 8 and 9 skip the gap filling; a valid position within 15000 of the
            // duration is forced to state 9.
            if (videoStatus.position != -1 && videoStatus.duration != -1 && videoStatus.position + 15000 >= videoStatus.duration) {
                videoStatus.state = 9;
            }
            if (this.previousVideo != null) {
                this.previousVideo.copyFrom(videoStatus);
            }
            Logger2.debug("v", "AFTER sanitizing video = " + videoStatus);
            return true;
        }
        Logger2.debug("v", "AFTER sanitizing video = DROPPED");
        return false;
    }
}
