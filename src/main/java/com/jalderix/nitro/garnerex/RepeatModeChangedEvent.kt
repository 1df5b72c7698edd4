package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RepeatModeChangedEvent'.
 */
@DoNotStrip
data class RepeatModeChangedEvent(val repeatMode: RepeatMode) {
  /**
   * repeatMode is non-null, and OFF, TRACK or QUEUE passes through unchanged.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(repeatMode: RepeatMode): RepeatModeChangedEvent {
      return RepeatModeChangedEvent(repeatMode)
    }
  }
}
