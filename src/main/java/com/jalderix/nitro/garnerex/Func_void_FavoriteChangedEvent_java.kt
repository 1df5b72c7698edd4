package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(event: FavoriteChangedEvent) => void`.
 * This can be either implemented in Java/Kotlin, or called from JS.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
  "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
class Func_void_FavoriteChangedEvent_java(
  @Keep
  private val function: (event: FavoriteChangedEvent) -> Unit
): Func_void_FavoriteChangedEvent {
  /**
   * Unstripped so native code can find invoke by name.
   */
  @DoNotStrip
  @Keep
  override fun invoke(event: FavoriteChangedEvent) {
    return this.function(event)
  }
}
