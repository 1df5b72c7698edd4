package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(event: [RemotePlayIdEvent]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_RemotePlayIdEvent_cxx private constructor(hybridData: HybridData): Func_void_RemotePlayIdEvent {
  /**
   * fbjni finds this native peer by field name; keep it even though Kotlin never reads it.
   */
  private val mHybridData: HybridData = hybridData

  public override fun invoke(event: RemotePlayIdEvent) {
    return invoke_cxx(event)
  }

  @FastNative
  private external fun invoke_cxx(event: RemotePlayIdEvent): Unit
}
