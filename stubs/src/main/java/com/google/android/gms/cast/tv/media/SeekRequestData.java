/** Stand-in for the Cast TV framework's SeekRequestData (not served): a sender's seek, with the target time in ms and the resume state. */
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.RequestData;

public class SeekRequestData extends RequestData {
    private final Long currentTime;
    private final Integer resumeState;

    public SeekRequestData(Long currentTime, Integer resumeState) {
        this.currentTime = currentTime;
        this.resumeState = resumeState;
    }

    public Long getCurrentTime() { return currentTime; }

    public Integer getResumeState() { return resumeState; }
}
