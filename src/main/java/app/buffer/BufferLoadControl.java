package app.buffer;

import F0.TrackGroupArray;

import bc.Log2;

import I0.ExoTrackSelection;

import J0.Allocator;

import J0.DefaultAllocator;

import r0.LoadControl;

import s0.PlayerId;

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
        playBufferMs = initialConfig.g() * 1000L;
        minBufferMs = initialConfig.f() * 1000L;
        startPlaybackMs = initialConfig.e() * 1000L;
        startPlaybackAfterRebufferMs = initialConfig.d() * 1000L;
        maxBufferMs = initialConfig.c() * 1000L;
    }

    @Override
    public void b(PlayerId playerId) {
        allocator.f();
        // Restarts the startup clock and re-arms logStartup so the next start logs once.
        startedAtMillis = System.currentTimeMillis();
        playbackStarted = false;
    }

    @Override
    public void onTracksSelected(LoadControl.Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    }

    @Override
    public void h(PlayerId playerId) {
        allocator.f();
    }

    @Override
    public void i(PlayerId playerId) {
    }

    @Override
    public Allocator j(PlayerId playerId) {
        return allocator;
    }

    @Override
    public long a(PlayerId playerId) {
        return maxBufferMs;
    }

    @Override
    public boolean e(PlayerId playerId) {
        return false;
    }

    @Override
    public boolean f(LoadControl.Parameters parameters) {
        return parameters.e < minBufferMs;
    }

    @Override
    public boolean g(LoadControl.Parameters parameters) {
        // A rebuffering player waits for its own, separate threshold
        boolean hasEnough = parameters.e >= scaleThreshold(parameters.h ? startPlaybackAfterRebufferMs : startPlaybackMs, parameters.f);
        // Startup is logged only on the first-start path, never after rebuffering.
        if (hasEnough && !parameters.h) {
            logStartup(parameters.e / 1000L);
        }
        return hasEnough;
    }

    private void logStartup(long bufferMs) {
        // startedAtMillis stays 0 until b() runs, so nothing is logged before then.
        if (!playbackStarted && startedAtMillis > 0) {
            long startupTimeMs = System.currentTimeMillis() - startedAtMillis;
            Log2.Logger logger = Log2.a;
            logger.a("Playback started: %dms startup time, %dms buffer", Long.valueOf(startupTimeMs), Long.valueOf(bufferMs));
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

        Log2.a.a("Updating buffer config: playBuffer=%dms -> %dms, rebufferBuffer=%dms -> %dms",
            config.e(), newConfig.e(),
            config.d(), newConfig.d());

        config = newConfig;
        playBufferMs = newConfig.g() * 1000L;
        minBufferMs = newConfig.f() * 1000L;
        startPlaybackMs = newConfig.e() * 1000L;
        startPlaybackAfterRebufferMs = newConfig.d() * 1000L;
        maxBufferMs = newConfig.c() * 1000L;
    }


    public void resetConfig() {
        // This goes through updateConfig, so it does nothing when the current config already
        // equals this one.
        updateConfig(new BufferConfig(0, 0, 0, 0, 0, 31, null));
    }
}
