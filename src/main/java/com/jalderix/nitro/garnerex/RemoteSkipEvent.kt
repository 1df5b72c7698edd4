package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemoteSkipEvent'.
 */
@DoNotStrip
data class RemoteSkipEvent(val index: Double) {
  /**
   * Index is a Double, so convert it before using it as a list index.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(index: Double): RemoteSkipEvent {
      return RemoteSkipEvent(index)
    }
  }
}
