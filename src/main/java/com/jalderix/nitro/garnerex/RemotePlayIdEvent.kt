package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemotePlayIdEvent'.
 */
@DoNotStrip
data class RemotePlayIdEvent(val id: String, val index: Double?) {
  /**
   * index may be null and stays null here, while id is never null.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(id: String, index: Double?): RemotePlayIdEvent {
      return RemotePlayIdEvent(id, index)
    }
  }
}
