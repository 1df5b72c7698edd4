// Stand-in for the Nitro runtime's HybridObject, which cannot be had under this name: the base
// class of every object JavaScript holds. Its C++ part is made only by the native runtime.
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  protected abstract fun createCxxPart(): CxxPart

  abstract class CxxPart(javaPart: HybridObject) {
    abstract fun initHybrid(): HybridData
  }
}
