package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A Kotlin type representing the func_void_std__string type,
 * backed by a C++ struct.
 */
@Keep
@Suppress("KotlinJniMissingFunction", "RedundantSuppression")
@DoNotStrip
fun interface Func_void_std__string : (String) -> Unit {
  /**
   * The path is declared non-null, so native callers must not pass null.
   */
  @DoNotStrip
  @Keep
  override operator fun invoke(path: String): Unit
}
