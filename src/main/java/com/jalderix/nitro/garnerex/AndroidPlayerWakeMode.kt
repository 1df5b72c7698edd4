/*
 * Three wake modes, each tagged with its bridge integer and kept through code shrinking by the
 * annotations.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union/enum 'AndroidPlayerWakeMode', which can be one of the following:
 * - NONE (0)
 * - LOCAL (1)
 * - NETWORK (2)
 */
@Keep
@DoNotStrip
enum class AndroidPlayerWakeMode(val value: Int) {
  NONE(0), LOCAL(1), NETWORK(2);

  @DoNotStrip @Keep companion object
}
