package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(event: [RemoteSeekEvent]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_RemoteSeekEvent_cxx private constructor(hybridData: HybridData): Func_void_RemoteSeekEvent {
  /**
   * Keeps the native callback alive while this object lives; fbjni reads the field by this exact
   * name.
   */
  private val mHybridData: HybridData = hybridData

  public override fun invoke(event: RemoteSeekEvent) {
    return invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: RemoteSeekEvent): Unit
}
