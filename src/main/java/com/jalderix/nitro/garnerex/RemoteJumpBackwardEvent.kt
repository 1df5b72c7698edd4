package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemoteJumpBackwardEvent'.
 */
@DoNotStrip
data class RemoteJumpBackwardEvent(val interval: Double) {
  /**
   * Private visibility does not block JNI calls, and DoNotStrip keeps this name from being
   * stripped.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(interval: Double): RemoteJumpBackwardEvent {
      return RemoteJumpBackwardEvent(interval)
    }
  }
}
