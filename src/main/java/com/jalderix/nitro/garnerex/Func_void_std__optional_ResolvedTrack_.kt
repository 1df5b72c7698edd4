package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(content: [ResolvedTrack]?) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
public fun interface Func_void_std__optional_ResolvedTrack_: (ResolvedTrack?) -> Unit {
  /**
   * The content argument may be null; implementations receive null directly rather than a
   * placeholder track.
   */
  public override fun invoke(content: ResolvedTrack?): Unit
}
