package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback `(event: TrackLoadEvent) => Promise<void>`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
/**
 * Wraps a Kotlin lambda; invoke runs it on whatever thread the caller uses.
 */
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent_java(
  @Keep
  private val function: (event: TrackLoadEvent) -> Promise<Promise<Unit>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent {
  /**
   * Kept and unstripped so the native side can call invoke by name.
   */
  @DoNotStrip
  @Keep
  override fun invoke(event: TrackLoadEvent): Promise<Promise<Unit>> {
    return this.function(event)
  }
}
