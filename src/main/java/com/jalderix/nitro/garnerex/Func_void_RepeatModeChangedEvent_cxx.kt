package com.jalderix.nitro.garnerex

import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JavaScript callback `(data: [RepeatModeChangedEvent]) => void`.
 * Implemented in native code; the private constructor is called from native code.
 */
public class Func_void_RepeatModeChangedEvent_cxx private constructor(hybridData: HybridData): Func_void_RepeatModeChangedEvent {
  private val mHybridData: HybridData = hybridData

  /**
   * The call goes straight into native code on the current thread; no Kotlin-side checks or copies
   * happen first.
   */
  public override fun invoke(data: RepeatModeChangedEvent) {
    return invoke_cxx(data)
  }

  @FastNative
  private external fun invoke_cxx(data: RepeatModeChangedEvent): Unit
}
