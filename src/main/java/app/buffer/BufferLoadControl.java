package app.buffer;

import androidx.media3.exoplayer.source.TrackGroupArray;

import logging.Logger;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import androidx.media3.exoplayer.upstream.Allocator;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

import androidx.media3.exoplayer.LoadControl;

import androidx.media3.exoplayer.analytics.PlayerId;

/**
 * Load decisions come only from the millisecond fields below. config is kept so updateConfig can
 * skip equal configs and getConfig can return it.
 */
public final class BufferLoadControl implements LoadControl {

    private final DefaultAllocator allocator;
    private volatile long startedAtMillis;
    private volatile boolean playbackStarted;

    private volatile BufferConfig config;
    private volatile long playBufferMs;
    private volatile long minBufferMs;
    private volatile long startPlaybackMs;
    private volatile long startPlaybackAfterRebufferMs;
    private volatile long maxBufferMs;

    public BufferLoadControl(BufferConfig initialConfig) {
        super();
        allocator = new DefaultAllocator(true, 65536);
        config = initialConfig;
        // Config values are multiplied by 1000 into milliseconds, so a value of 5 becomes 5000.
        playBufferMs = initialConfig.getMinBufferMs() * 1000L;
        minBufferMs = initialConfig.getMaxBufferMs() * 1000L;
        startPlaybackMs = initialConfig.getBufferForPlaybackMs() * 1000L;
        startPlaybackAfterRebufferMs = initialConfig.getBufferForPlaybackAfterRebufferMs() * 1000L;
        maxBufferMs = initialConfig.getBackBufferMs() * 1000L;
    }

    @Override
    public void onPrepared(PlayerId playerId) {
        allocator.reset();
        // Restarts the startup clock and re-arms logStartup so the next start logs once.
        startedAtMillis = System.currentTimeMillis();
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
        return maxBufferMs;
    }

    @Override
    public boolean retainBackBufferFromKeyframe(PlayerId playerId) {
        return false;
    }

    @Override
    public boolean shouldContinueLoading(LoadControl.Parameters parameters) {
        return parameters.bufferedDurationUs < minBufferMs;
    }

    @Override
    public boolean shouldStartPlayback(LoadControl.Parameters parameters) {
        // A rebuffering player waits for its own, separate threshold
        boolean hasEnough = parameters.bufferedDurationUs >= scaleThreshold(parameters.rebuffering ? startPlaybackAfterRebufferMs : startPlaybackMs, parameters.playbackSpeed);
        // Startup is logged only on the first-start path, never after rebuffering.
        if (hasEnough && !parameters.rebuffering) {
            logStartup(parameters.bufferedDurationUs / 1000L);
        }
        return hasEnough;
    }

    private void logStartup(long bufferMs) {
        // startedAtMillis stays 0 until onPrepared() runs, so nothing is logged before then.
        if (!playbackStarted && startedAtMillis > 0) {
            long startupTimeMs = System.currentTimeMillis() - startedAtMillis;
            Logger logger = Logger.instance;
            logger.info("Playback started: %dms startup time, %dms buffer", Long.valueOf(startupTimeMs), Long.valueOf(bufferMs));
            playbackStarted = true;
        }
    }

    // Only speeds above normal raise the threshold
    private long scaleThreshold(long threshold, float multiplier) {
        // The cast truncates: a threshold of 2000 at 1.5 becomes 3000, and at 1.2505 becomes 2501.
        return multiplier > 1.0f ? (long) (threshold * multiplier) : threshold;
    }

    public BufferConfig getConfig() {
        return config;
    }

    public void updateConfig(BufferConfig newConfig) {
        // An equal config returns early, with no log and no field rewrite.
        if (newConfig.equals(config)) return;

        Logger.instance.info("Updating buffer config: playBuffer=%dms -> %dms, rebufferBuffer=%dms -> %dms",
            config.getBufferForPlaybackMs(), newConfig.getBufferForPlaybackMs(),
            config.getBufferForPlaybackAfterRebufferMs(), newConfig.getBufferForPlaybackAfterRebufferMs());

        config = newConfig;
        playBufferMs = newConfig.getMinBufferMs() * 1000L;
        minBufferMs = newConfig.getMaxBufferMs() * 1000L;
        startPlaybackMs = newConfig.getBufferForPlaybackMs() * 1000L;
        startPlaybackAfterRebufferMs = newConfig.getBufferForPlaybackAfterRebufferMs() * 1000L;
        maxBufferMs = newConfig.getBackBufferMs() * 1000L;
    }


    public void resetConfig() {
        // This goes through updateConfig, so it does nothing when the current config already
        // equals this one.
        updateConfig(new BufferConfig());
    }
}
