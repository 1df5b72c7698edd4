/*
 * Exposes a native callback taking a FavoriteChangedEvent to Kotlin; invoke forwards each event to
 * the external invoke_cxx on the native peer owned through mHybridData.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

import dalvik.annotation.optimization.FastNative

@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_void_FavoriteChangedEvent_cxx: Func_void_FavoriteChangedEvent {
  private val mHybridData: HybridData

  /**
   * Only native code constructs this class, passing in the HybridData that ties the object to its
   * peer.
   */
  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(event: FavoriteChangedEvent) {
    return this.invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: FavoriteChangedEvent)
}
