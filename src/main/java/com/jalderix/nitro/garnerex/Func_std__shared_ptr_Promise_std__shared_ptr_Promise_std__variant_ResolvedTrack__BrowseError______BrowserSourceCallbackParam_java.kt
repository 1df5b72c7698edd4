/*
 * Adapts a Kotlin lambda to the BrowserSourceCallbackParam callback interface; invoke only calls
 * the stored function, so resolving or rejecting either promise level is left to that lambda.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback `(param: BrowserSourceCallbackParam) => Promise<ResolvedTrack | BrowseError>`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam_java(
  @Keep
  private val function: (param: BrowserSourceCallbackParam) -> Promise<Promise<BrowseResult>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam {
  @DoNotStrip
  @Keep
  override fun invoke(param: BrowserSourceCallbackParam): Promise<Promise<BrowseResult>> {
    return this.function(param)
  }
}
