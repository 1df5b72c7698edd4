/*
 * Maps the two track styles to fixed integers: LIST is 0 and GRID is 1.
 */
package com.jalderix.nitro.garnerex

enum class TrackStyle(val value: Int) {
  LIST(0),
  GRID(1);

  companion object
}
