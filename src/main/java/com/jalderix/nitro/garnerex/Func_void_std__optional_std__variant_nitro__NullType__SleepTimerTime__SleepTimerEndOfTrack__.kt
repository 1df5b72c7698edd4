package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A Kotlin type representing the func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack_ type,
 * backed by a C++ struct.
 */
@Keep
@Suppress("KotlinJniMissingFunction", "RedundantSuppression")
@DoNotStrip
fun interface Func_void_std__optional_std__variant_nitro__NullType__SleepTimerTime__SleepTimerEndOfTrack__ : (SleepTimer?) -> Unit {
  /**
   * Both annotations keep this method from being removed or renamed by shrinkers, since native
   * code binds to it by name.
   */
  @DoNotStrip
  @Keep
  override operator fun invoke(data: SleepTimer?): Unit
}
