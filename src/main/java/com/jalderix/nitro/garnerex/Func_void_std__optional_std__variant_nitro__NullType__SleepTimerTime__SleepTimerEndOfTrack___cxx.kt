package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * The C++ JNI bridge between the C++ class 'Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack_' and the the Kotlin class 'com.jalderix.nitro.garnerex.Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack__'.
 *
 * Represents the JVM callback cxx-language equivalent of the C++ class 'Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack_' (see `NitroModules/JFunc.hpp`).
 */
@DoNotStrip
@Keep
class Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack___cxx private constructor(private val mHybridData: HybridData): Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack__ {
  /**
   * The constructor is private, so instances come from native code, which supplies mHybridData;
   * this call only hands off to native.
   */
  override fun invoke(data: SleepTimer?) {
    invoke_cxx(data)
  }

  @FastNative
  private external fun invoke_cxx(data: SleepTimer?)
}
