/*
 * Provides a one-shot timer on the main looper that calls onExpired after a delay, or stays active
 * without firing until cancelled. scheduleAfter posts a runnable and records the deadline, and
 * holdIndefinitely drops any post and marks the timer active. On firing, expire clears all state
 * before onExpired runs.
 */
package app.buffer;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Wall-clock time in milliseconds at which the timer fires, or null when no delay is scheduled. */
    private Double deadline;
    private boolean indefinite;
    private Runnable pendingTask;

    private final void expire() {
        // A callback that arrives after cancel() does nothing.
        if (!isActive()) return;
        // State is cleared first so onExpired may call scheduleAfter again without that new
        // schedule being wiped.
        cancel();
        onExpired();
    }

    private static final void runExpiry(DelayedTimer timer) {
        timer.expire();
    }

    private final void cancelPending() {
        Runnable pending = pendingTask;
        if (pending != null) {
            handler.removeCallbacks(pending);
            pendingTask = null;
        }
    }

    public abstract void onExpired();

    public final boolean cancel() {
        // Returns true only if the timer was pending or held.
        boolean changed = isActive();
        cancelPending();
        deadline = null;
        indefinite = false;
        return changed;
    }

    public final boolean isIndefinite() {
        return indefinite;
    }

    public final Double getDeadline() {
        return deadline;
    }

    public final boolean isActive() {
        return deadline != null || indefinite;
    }

    public final void scheduleAfter(double delaySeconds) {
        cancelPending();
        indefinite = false;
        Runnable runnable = () -> DelayedTimer.runExpiry(this);
        pendingTask = runnable;
        // The delay is truncated to whole milliseconds: 1.5 s posts after 1500 ms.
        handler.postDelayed(runnable, (long) (delaySeconds * 1000));
        deadline = System.currentTimeMillis() + delaySeconds * 1000;
    }

    public final void holdIndefinitely() {
        cancelPending();
        deadline = null;
        indefinite = true;
    }
}
