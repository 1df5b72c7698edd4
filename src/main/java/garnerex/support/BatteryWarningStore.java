/*
 * Keeps one persistent flag saying a battery warning is pending, stored under warning_pending in
 * the private audio_browser_battery preferences. The setters write through apply, so
 * isWarningPending sees the new value at once while the disk write happens in the background.
 * Before any write, the flag reads false.
 */
package garnerex.support;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryWarningStore {
    public static final BatteryWarningStore instance = new BatteryWarningStore();

    private BatteryWarningStore() {
    }

    private final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("audio_browser_battery", Context.MODE_PRIVATE);
    }

    public final void setWarningPending(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("warning_pending", true).apply();
    }

    public final void clearWarningPending(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("warning_pending", false).apply();
    }

    public final boolean isWarningPending(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("warning_pending", false);
    }
}
