/*
 * Wraps a Kotlin lambda so it can stand in for the callback interface: invoke calls the stored
 * function with the same two arguments and returns its nested promise unchanged, and any exception
 * the function throws reaches the caller.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback `(request: RequestConfig, routeParams?: Record<string, string>) => Promise<RequestConfig>`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string___java(
  @Keep
  private val function: (request: RequestConfig, routeParams: Map<String, String>?) -> Promise<Promise<RequestConfig>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__ {
  /**
   * Kept and unstripped so that shrinking does not remove or rename invoke, which users of the
   * interface call by name.
   */
  @DoNotStrip
  @Keep
  override fun invoke(request: RequestConfig, routeParams: Map<String, String>?): Promise<Promise<RequestConfig>> {
    return this.function(request, routeParams)
  }
}
