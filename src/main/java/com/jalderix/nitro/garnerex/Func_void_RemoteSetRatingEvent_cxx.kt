package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(event: [RemoteSetRatingEvent]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_RemoteSetRatingEvent_cxx private constructor(hybridData: HybridData): Func_void_RemoteSetRatingEvent {
  private val mHybridData: HybridData = hybridData

  public override fun invoke(event: RemoteSetRatingEvent) {
    return invoke_cxx(event)
  }

  /**
   * Without a matching native implementation, calling this throws UnsatisfiedLinkError; FastNative
   * also expects a quick, non-blocking call.
   */
  @FastNative
  private external fun invoke_cxx(event: RemoteSetRatingEvent): Unit
}
