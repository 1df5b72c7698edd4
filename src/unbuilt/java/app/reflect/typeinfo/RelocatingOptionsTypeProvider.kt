/*
 * Singleton whose invoke passes the RelocatingOptions Java class to C_2.m and returns the result.
 */
package app.reflect.typeinfo

import P9.a_2
import Q9.C_2
import X9.n_2
import expo.modules.filesystem.legacy.RelocatingOptions

object RelocatingOptionsTypeProvider : a_2 {
    override fun invoke(): n_2 = C_2.m(RelocatingOptions::class.java)
}
