/*
 * Holds exactly one of two outcomes: First wraps a ResolvedTrack and Second wraps a BrowseError.
 * The two create overloads choose the case from the argument's type, so callers never name First
 * or Second directly.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
@Suppress("RedundantVisibilityModifier", "KotlinRedundantDiagnosticSuppress")
sealed class BrowseResult {
  data class First(val value: ResolvedTrack): BrowseResult()
  data class Second(val value: BrowseError): BrowseResult()

  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: ResolvedTrack): BrowseResult {
      return First(value)
    }
    @DoNotStrip
    @Keep
    @JvmStatic
    fun create(value: BrowseError): BrowseResult {
      return Second(value)
    }
  }
}
