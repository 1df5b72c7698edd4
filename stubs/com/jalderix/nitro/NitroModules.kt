// Stand-in for the Nitro runtime's NitroModules, which cannot be had under this name: it holds the
// application context that the host hands in before it creates any hybrid object.
package com.jalderix.nitro

import android.content.Context

class NitroModules {
  companion object {
    var applicationContext: Context? = null
  }
}
