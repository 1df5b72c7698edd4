package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Both code and message are non-null; an error always carries both strings.
 */
data class PlaybackError(
  val code: String,
  val message: String
) {
  companion object {
    /**
     * Called from C++ to create an instance of this struct.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(code: String, message: String): PlaybackError = PlaybackError(code, message)
  }
}
