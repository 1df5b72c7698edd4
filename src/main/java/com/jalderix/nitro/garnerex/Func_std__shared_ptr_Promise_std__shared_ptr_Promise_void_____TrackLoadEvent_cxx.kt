/*
 * Exposes a native callback taking a TrackLoadEvent to Kotlin: invoke forwards the event to the
 * external invoke_cxx on the native peer held in mHybridData.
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
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent_cxx: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent {
  private val mHybridData: HybridData

  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(event: TrackLoadEvent): Promise<Promise<Unit>> {
    // The result carries no value; awaiting the outer promise gives an inner promise that
    // completes with Unit.
    return this.invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: TrackLoadEvent): Promise<Promise<Unit>>
}
