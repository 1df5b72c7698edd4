package com.jalderix.nitro.garnerex

import androidx.annotation.Keep

/**
 * Represents the JVM callback java-language equivalent of the C++ class 'Func_void_std__vector_ChapterMetadata_' (see `NitroModules/JFunc.hpp`).
 */
class Func_void_std__vector_ChapterMetadata__java(@Keep private val function: (Array<ChapterMetadata>) -> Unit): Func_void_std__vector_ChapterMetadata_ {
  /**
   * Gives the lambda the caller's array itself, so changes to it are visible to both.
   */
  override fun invoke(chapters: Array<ChapterMetadata>) {
    return this.function(chapters)
  }
}
