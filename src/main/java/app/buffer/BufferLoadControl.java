/*
 * Implements a media3 LoadControl that decides when to keep loading and when playback may start,
 * using buffer thresholds held in microseconds and swappable at runtime. onPrepared resets the
 * allocator, stamps the start time and re-arms a one-time startup log. shouldStartPlayback
 * compares buffered duration against the normal or rebuffer threshold, scaled up for faster
 * playback, and logs startup time on the first non-rebuffering success. updateConfig replaces
 * every threshold field; the fields are volatile so values written on another thread are seen by
 * the player's calls.
 */
package app.buffer;

import androidx.media3.common.C;

import androidx.media3.exoplayer.source.TrackGroupArray;

import logging.Logger;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import androidx.media3.exoplayer.upstream.Allocator;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

import androidx.media3.exoplayer.LoadControl;

import androidx.media3.exoplayer.analytics.PlayerId;

/**
 * Load decisions come only from the microsecond fields below. config is kept so updateConfig can
 * skip equal configs and getConfig can return it.
 */
public final class BufferLoadControl implements LoadControl {

    private final DefaultAllocator allocator;
    private volatile long startedAtMillis;
    private volatile boolean playbackStarted;

    private volatile BufferConfig config;
    private volatile long minBufferUs;
    private volatile long maxBufferUs;
    private volatile long bufferForPlaybackUs;
    private volatile long bufferForPlaybackAfterRebufferUs;
    private volatile long backBufferUs;

    public BufferLoadControl(BufferConfig initialConfig) {
        // The first argument makes reset() trim the allocator, so the resets in onPrepared and
        // onStopped release cached segments.
        allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        config = initialConfig;
        // Config milliseconds are multiplied by 1000 into microseconds, the unit of LoadControl.Parameters.
        minBufferUs = initialConfig.getMinBufferMs() * 1000L;
        maxBufferUs = initialConfig.getMaxBufferMs() * 1000L;
        bufferForPlaybackUs = initialConfig.getBufferForPlaybackMs() * 1000L;
        bufferForPlaybackAfterRebufferUs = initialConfig.getBufferForPlaybackAfterRebufferMs() * 1000L;
        backBufferUs = initialConfig.getBackBufferMs() * 1000L;
    }

    @Override
    public void onPrepared(PlayerId playerId) {
        allocator.reset();
        // Stamped here and measured in logStartup, so startup time spans from prepare to the first
        // allowed start.
        startedAtMillis = System.currentTimeMillis();
        // Cleared on each prepare so the next startup is logged again.
        playbackStarted = false;
    }

    @Override
    public void onTracksSelected(LoadControl.Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    }

    @Override
    public void onStopped(PlayerId playerId) {
        allocator.reset();
    }

    @Override
    public void onReleased(PlayerId playerId) {
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs(PlayerId playerId) {
        return backBufferUs;
    }

    @Override
    public boolean retainBackBufferFromKeyframe(PlayerId playerId) {
        // False means the back buffer is kept by backBufferUs alone, not extended back to a
        // keyframe.
        return false;
    }

    @Override
    public boolean shouldContinueLoading(LoadControl.Parameters parameters) {
        // With maxBufferMs 50000 the limit is 50,000,000 us: 49.9 s buffered keeps loading, 50 s
        // stops it.
        return parameters.bufferedDurationUs < maxBufferUs;
    }

    @Override
    public boolean shouldStartPlayback(LoadControl.Parameters parameters) {
        // A rebuffering player waits for its own, separate threshold
        boolean hasEnough = parameters.bufferedDurationUs >= scaleThreshold(parameters.rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs, parameters.playbackSpeed);
        // Rebuffer recoveries also return true but are not logged, so the log reports only the
        // initial start.
        if (hasEnough && !parameters.rebuffering) {
            logStartup(parameters.bufferedDurationUs / 1000L);
        }
        return hasEnough;
    }

    private void logStartup(long bufferMs) {
        // startedAtMillis stays 0 until onPrepared() runs, so nothing is logged before then.
        if (!playbackStarted && startedAtMillis > 0) {
            long startupTimeMs = System.currentTimeMillis() - startedAtMillis;
            Logger.instance.info("Playback started: %dms startup time, %dms buffer", startupTimeMs, bufferMs);
            playbackStarted = true;
        }
    }

    // Only speeds above normal raise the threshold
    private long scaleThreshold(long threshold, float multiplier) {
        // Threshold 2,000,000 us at speed 1.5 becomes 3,000,000 us; at speed 0.5 it stays
        // 2,000,000 us.
        return multiplier > 1.0f ? (long) (threshold * multiplier) : threshold;
    }

    public BufferConfig getConfig() {
        return config;
    }

    public void updateConfig(BufferConfig newConfig) {
        // An equal config returns early, with no log line and no field writes.
        if (newConfig.equals(config)) return;

        Logger.instance.info("Updating buffer config: playBuffer=%dms -> %dms, rebufferBuffer=%dms -> %dms",
            config.getBufferForPlaybackMs(), newConfig.getBufferForPlaybackMs(),
            config.getBufferForPlaybackAfterRebufferMs(), newConfig.getBufferForPlaybackAfterRebufferMs());

        config = newConfig;
        minBufferUs = newConfig.getMinBufferMs() * 1000L;
        maxBufferUs = newConfig.getMaxBufferMs() * 1000L;
        bufferForPlaybackUs = newConfig.getBufferForPlaybackMs() * 1000L;
        bufferForPlaybackAfterRebufferUs = newConfig.getBufferForPlaybackAfterRebufferMs() * 1000L;
        backBufferUs = newConfig.getBackBufferMs() * 1000L;
    }


    public void resetConfig() {
        // Goes through updateConfig, so nothing changes when the current config already equals a
        // default-constructed BufferConfig.
        updateConfig(new BufferConfig());
    }
}
