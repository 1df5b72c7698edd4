/*
 * Singleton whose invoke passes the FileSystemUploadOptions Java class to C_2.m and returns that
 * result.
 */
package app.reflect.typeinfo

import P9.a_2
import Q9.C_2
import X9.n_2
import expo.modules.filesystem.legacy.FileSystemUploadOptions

object FileSystemUploadOptionsTypeProvider : a_2 {
    override fun invoke(): n_2 = C_2.m(FileSystemUploadOptions::class.java)
}
