package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemoteJumpForwardEvent'.
 */
@DoNotStrip
data class RemoteJumpForwardEvent(val interval: Double) {
  /**
   * The interval is stored unchanged, with no check of its sign or range.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(interval: Double): RemoteJumpForwardEvent {
      return RemoteJumpForwardEvent(interval)
    }
  }
}
