package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RemotePlaySearchEvent'.
 */
@DoNotStrip
data class RemotePlaySearchEvent(val query: String) {
  /**
   * The query is non-null but may be empty, and is stored as given.
   */
  companion object {
    // Entry point used by native code to build the event.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(query: String): RemotePlaySearchEvent {
      return RemotePlaySearchEvent(query)
    }
  }
}
