package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(event: [RemoteSkipEvent]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_RemoteSkipEvent_cxx private constructor(hybridData: HybridData): Func_void_RemoteSkipEvent {
  /**
   * Renaming or removing this field breaks fbjni, which locates the native peer through it by
   * name.
   */
  private val mHybridData: HybridData = hybridData

  public override fun invoke(event: RemoteSkipEvent) {
    return invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: RemoteSkipEvent): Unit
}
