/*
 * Records whether a native ad has video, fixed when it is built, and holds the lifecycle callbacks
 * set on it.
 */
package com.seldato.luckyspinwheel.mobileads;

/**
 * The video of a native ad, where it has one.
 */
public class VideoController {
    public final boolean videoContent;
    public VideoLifecycleCallbacks callbacks;

    public VideoController(boolean videoContent) {
        this.videoContent = videoContent;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * onVideoEnd does nothing unless a subclass overrides it.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
