package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemoteSeekEvent'.
 */
@DoNotStrip
data class RemoteSeekEvent(val position: Double) {
  /**
   * Position arrives as a Double and is stored without clamping to any range.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(position: Double): RemoteSeekEvent {
      return RemoteSeekEvent(position)
    }
  }
}
