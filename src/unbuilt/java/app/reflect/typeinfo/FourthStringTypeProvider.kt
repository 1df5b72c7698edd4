/*
 * Singleton whose invoke returns C_2.m for the String Java class, like FirstStringTypeProvider.
 */
package app.reflect.typeinfo

import P9.a_2
import Q9.C_2
import X9.n_2

object FourthStringTypeProvider : a_2 {
    override fun invoke(): n_2 = C_2.m(String::class.java)
}
