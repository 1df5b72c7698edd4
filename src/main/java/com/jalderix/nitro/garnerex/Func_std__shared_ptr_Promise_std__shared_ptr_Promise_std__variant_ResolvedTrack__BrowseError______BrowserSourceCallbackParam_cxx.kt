/*
 * Exposes a native callback as the Kotlin interface taking a BrowserSourceCallbackParam: invoke
 * sends the parameter to the external invoke_cxx on the native peer held in mHybridData and
 * returns a promise whose value is a further promise of the BrowseResult.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

import dalvik.annotation.optimization.FastNative

@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam_cxx: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam {
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(param: BrowserSourceCallbackParam): Promise<Promise<BrowseResult>> {
    return this.invoke_cxx(param)
  }

  @FastNative
  private external fun invoke_cxx(param: BrowserSourceCallbackParam): Promise<Promise<BrowseResult>>
}
