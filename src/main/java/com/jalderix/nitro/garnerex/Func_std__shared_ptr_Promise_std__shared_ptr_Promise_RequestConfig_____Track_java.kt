package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback `(track: Track) => Promise<RequestConfig>`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
/**
 * Lets a Kotlin lambda serve where native code expects this callback type.
 */
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track_java(
  @Keep
  private val function: (track: Track) -> Promise<Promise<RequestConfig>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track {
  /**
   * Kept and unstripped so native code can still find invoke by name after shrinking.
   */
  @DoNotStrip
  @Keep
  override fun invoke(track: Track): Promise<Promise<RequestConfig>> {
    return this.function(track)
  }
}
