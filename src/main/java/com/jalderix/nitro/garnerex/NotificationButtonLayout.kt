package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Defines the Android notification button layout.
 *
 * Each field can either be omitted or assigned a button from
 * [NotificationButton].
 */
data class NotificationButtonLayout(
  /**
   * The primary/back button in the compact view
   */
  val back: NotificationButton?,
  /**
   * The primary/forward button in the compact view
   */
  val forward: NotificationButton?,
  /**
   * The button to the left of back in the expanded notification
   */
  val backSecondary: NotificationButton?,
  /**
   * The button to the right of forward in the expanded notification
   */
  val forwardSecondary: NotificationButton?,
  /**
   * The buttons to show in the overflow menu
   */
  val overflow: Array<NotificationButton>?
) {
  /**
   * Because overflow is an Array, the generated equals and hashCode compare it by reference, so
   * two layouts with equal overflow contents are equal only if they share the same array.
   */
  companion object {
    /**
     * Creates a new instance of NotificationButtonLayout from C++.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(back: NotificationButton?, forward: NotificationButton?, backSecondary: NotificationButton?, forwardSecondary: NotificationButton?, overflow: Array<NotificationButton>?): NotificationButtonLayout {
      // The overflow array is passed on as the same reference, not copied, so later changes to it
      // show in the layout.
      return NotificationButtonLayout(back, forward, backSecondary, forwardSecondary, overflow)
    }
  }
}
