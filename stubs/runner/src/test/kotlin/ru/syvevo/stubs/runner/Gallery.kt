// Phone runner (stubs/runner, not part of the app): a stand-in for the phone's gallery (the MediaStore images that
// a person's phone holds), which Robolectric leaves empty. It serves the pictures in stubs/runner/gallery as
// content://media/external/images/media/<n> (rows with _id, _display_name, _size, mime_type; each uri opens its
// file through the resolver, as this JVM cannot close a provider's file descriptors), and the phone has the app's
// permission to read them, as a person who allowed it. A file picker's answer is one of these uris too.
package ru.syvevo.stubs.runner

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLConnection

class Gallery : ContentProvider() {
    /** The picture of an item uri (its last segment is the 1-based _id), or null for a collection uri. */
    private fun picture(uri: Uri): File? = uri.lastPathSegment?.toIntOrNull()?.let { pictures.getOrNull(it - 1) }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE))
        val one = picture(uri)
        pictures.forEachIndexed { i, f -> if (one == null || one == f) cursor.addRow(arrayOf(i + 1, f.name, f.length(), type(f))) }
        return cursor
    }

    override fun getType(uri: Uri): String? = picture(uri)?.let { type(it) }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    private fun type(f: File) = URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream"

    companion object {
        private val pictures: List<File>
            get() = File(System.getProperty("runner.root") ?: "..", "stubs/runner/gallery").listFiles()?.sorted().orEmpty()

        /** The gallery on [app]'s phone, readable by the app. */
        fun install(app: Application) {
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            pictures.forEachIndexed { i, f ->
                val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "${i + 1}")
                shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { f.inputStream() }
            }
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
