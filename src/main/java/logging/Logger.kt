/*
 * Sends info, warning and error messages to android.util.Log under one fixed tag, through a single
 * shared instance.
 */
package logging

import android.util.Log

/**
 * The project's one logger, over android.util.Log. Messages with arguments are format strings.
 */
class Logger private constructor() {
  fun info(format: String, vararg args: Any?) {
    // Formatting is skipped when no arguments are given, so a message containing % is logged as
    // written.
    Log.i(TAG, if (args.isEmpty()) format else format.format(*args))
  }

  fun warn(message: String) {
    Log.w(TAG, message)
  }

  fun error(error: Throwable, message: String) {
    Log.e(TAG, message, error)
  }

  companion object {
    private const val TAG = "GarneRex"

    @JvmField
    val instance = Logger()
  }
}
