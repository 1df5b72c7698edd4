package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A Kotlin type representing the func_void_std__vector_Track_ type,
 * backed by a C++ struct.
 */
@Keep
@Suppress("KotlinJniMissingFunction", "RedundantSuppression")
@DoNotStrip
fun interface Func_void_std__vector_Track_ : (Array<Track>) -> Unit {
  /**
   * Receives an array of Track, possibly empty; the annotations keep it for native callers.
   */
  @DoNotStrip
  @Keep
  override operator fun invoke(tabs: Array<Track>): Unit
}
