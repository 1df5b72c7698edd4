/*
 * openFile turns a content URI back into a file path through ArtworkUriBuilder, refuses files that
 * ArtworkSecurityConfig rejects, and opens the rest read only. getType derives a MIME type from
 * the file extension. Query, insert, update and delete do nothing.
 */
package com.jalderix.nitro.garnerex

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import garnerex.support.ArtworkSecurityConfig
import garnerex.support.ArtworkUriBuilder
import java.io.File
import java.io.FileNotFoundException

/**
 * Opens file artwork for outside controllers through the content URIs that ArtworkUriBuilder
 * makes, and only the files that ArtworkSecurityConfig allows. Read only.
 */
class ArtworkProvider : ContentProvider() {
  override fun onCreate() = true

  private fun fileOf(uri: Uri): File {
    // URIs that carry no file artwork end in a FileNotFoundException, which callers of openFile
    // receive.
    val path = ArtworkUriBuilder.instance.extractFileSrc(uri)?.path ?: throw FileNotFoundException("No file artwork in $uri")
    val file = File(path)
    if (!ArtworkSecurityConfig.instance.isAllowedFile(file, context!!)) throw SecurityException("Artwork outside the allowed roots: $path")
    return file
  }

  /**
   * The requested mode is not consulted; the descriptor is always read only.
   */
  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
    ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY)

  /**
   * For a path ending in .JPG the extension becomes jpg, which MimeTypeMap maps to image/jpeg; a
   * path with no extension yields an empty extension.
   */
  override fun getType(uri: Uri): String? =
    ArtworkUriBuilder.instance.extractFileSrc(uri)?.path?.substringAfterLast('.', "")?.lowercase()
      ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

  override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
