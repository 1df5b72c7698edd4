package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(event: [RemotePlaySearchEvent]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_RemotePlaySearchEvent_cxx private constructor(hybridData: HybridData): Func_void_RemotePlaySearchEvent {
  private val mHybridData: HybridData = hybridData

  public override fun invoke(event: RemotePlaySearchEvent) {
    return invoke_cxx(event)
  }

  /**
   * FastNative skips part of the JNI transition, so the native side should return quickly and not
   * block.
   */
  @FastNative
  private external fun invoke_cxx(event: RemotePlaySearchEvent): Unit
}
