package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback `(params: SearchParams) => Promise<Track[]>`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
/**
 * Adapts a Kotlin lambda to the callback type that native code calls.
 */
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams_java(
  @Keep
  private val function: (params: SearchParams) -> Promise<Promise<Array<Track>>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams {
  @DoNotStrip
  @Keep
  override fun invoke(params: SearchParams): Promise<Promise<Array<Track>>> {
    // Returns the lambda's nested promise unchanged; nothing is awaited here.
    return this.function(params)
  }
}
