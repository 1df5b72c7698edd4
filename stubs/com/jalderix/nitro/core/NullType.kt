// Stand-in for the Nitro runtime's NullType, which cannot be had under this name: JavaScript's
// `null` as a variant case.
package com.jalderix.nitro.core

object NullType
