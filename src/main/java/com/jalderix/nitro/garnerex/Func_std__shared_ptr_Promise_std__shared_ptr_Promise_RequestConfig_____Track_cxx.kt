/*
 * Exposes a native callback as the Kotlin Track callback interface: invoke forwards the track to
 * the external invoke_cxx, which runs against the native peer owned through mHybridData.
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
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track_cxx: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track {
  private val mHybridData: HybridData

  /**
   * Private, so only native code can create instances, handing over the HybridData that binds this
   * object to its peer.
   */
  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(track: Track): Promise<Promise<RequestConfig>> {
    return this.invoke_cxx(track)
  }

  @FastNative
  private external fun invoke_cxx(track: Track): Promise<Promise<RequestConfig>>
}
