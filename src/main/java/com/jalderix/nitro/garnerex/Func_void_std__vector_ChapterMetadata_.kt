package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A Kotlin type representing the func_void_std__vector_ChapterMetadata_ type,
 * backed by a C++ struct.
 */
@Keep
@Suppress("KotlinJniMissingFunction", "RedundantSuppression")
@DoNotStrip
fun interface Func_void_std__vector_ChapterMetadata_ : (Array<ChapterMetadata>) -> Unit {
  /**
   * Chapters arrive as an array, which may be empty; the annotations keep this method for native
   * callers.
   */
  @DoNotStrip
  @Keep
  override operator fun invoke(chapters: Array<ChapterMetadata>): Unit
}
