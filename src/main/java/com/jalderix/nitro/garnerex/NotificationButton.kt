package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Specifies the button that can be configured in a [NotificationButtonLayout].
 */
@DoNotStrip
enum class NotificationButton(val value: Int) {
  /**
   * A favorite button.
   */
  FAVORITE(0),
  /**
   * A skip-to-previous button.
   */
  SKIP_TO_PREVIOUS(1),
  /**
   * A skip-to-next button.
   */
  SKIP_TO_NEXT(2),
  /**
   * A skip-backward button.
   */
  JUMP_BACKWARD(3),
  /**
   * A skip-forward button.
   */
  JUMP_FORWARD(4);

  /**
   * Entries above carry explicit codes, so a new entry needs an unused code rather than relying on
   * its position.
   */
  companion object
}
