// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo) PLComposeItem: not served here. One picture or clip of a composed video, with its transition.
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {
    private final String filePath;
    private long durationMs;
    private long transitionTimeMs;
    private PLTransitionType transitionType = PLTransitionType.NONE;

    public PLComposeItem(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() { return filePath; }
    public long getDurationMs() { return durationMs; }
    public PLComposeItem setDurationMs(long durationMs) { this.durationMs = durationMs; return this; }
    public long getTransitionTimeMs() { return transitionTimeMs; }
    public PLComposeItem setTransitionTimeMs(long ms) { this.transitionTimeMs = ms; return this; }
    public PLTransitionType getTransitionType() { return transitionType; }
    public PLComposeItem setTransitionType(PLTransitionType type) { this.transitionType = type; return this; }
}
