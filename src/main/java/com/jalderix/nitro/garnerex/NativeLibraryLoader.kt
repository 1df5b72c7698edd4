/*
 * Loads the GarneRex native library until one attempt succeeds, logging each attempt and
 * rethrowing any load Error after logging it.
 */
package com.jalderix.nitro.garnerex

import android.util.Log

abstract class NativeLibraryLoader {
  companion object Loader {
    private var loaded = false

    fun load() {
      if (loaded) return
      try {
        Log.i("GarneRexOnLoad", "Loading GarneRex C++ library...")
        System.loadLibrary("GarneRex")
        Log.i("GarneRexOnLoad", "Successfully loaded GarneRex C++ library!")
        // Set only after loadLibrary returns, so a failed call retries next time.
        loaded = true
      } catch (e: Error) {
        Log.e("GarneRexOnLoad", "Failed to load GarneRex C++ library! Is it properly installed and linked? " +
            "Is the name correct? (see `CMakeLists.txt`, at `add_library(...)`)", e)
        throw e
      }
    }
  }
}
