// Stand-in for the uCrop crop screen: the only served build needs the pre-androidx support
// library, whose resources clash with androidx's in one app, so it can't be linked here.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.content.IntentCompat
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shows nothing: crops the source image to the asked aspect ratio around its centre, scales it down
 * to the asked maximum size, writes it to the destination uri in the asked format and quality, and
 * finishes with RESULT_OK and the destination in the result, or RESULT_CANCELED when that fails.
 */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_SOURCE_URI, Uri::class.java)
        val destination = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_OUTPUT_URI, Uri::class.java)
        try {
            if (source == null || destination == null) throw IOException("source or destination uri missing")
            crop(source, destination, intent.extras ?: Bundle())
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } catch (e: Exception) {
            Log.e(TAG, "crop of $source to $destination failed", e)
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun crop(source: Uri, destination: Uri, extras: Bundle) {
        val image = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("cannot read an image from $source")
        val ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        var width = image.width
        var height = image.height
        if (ratioX > 0f && ratioY > 0f) {
            if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt() else height = (width * ratioY / ratioX).toInt()
        }
        var cropped = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
        val maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0)
        val scale = minOf(if (maxX > 0) maxX.toFloat() / width else 1f, if (maxY > 0) maxY.toFloat() / height else 1f)
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), true)
        }
        val format = extras.getString(UCrop.EXTRA_COMPRESSION_FORMAT)?.let { Bitmap.CompressFormat.valueOf(it) }
            ?: Bitmap.CompressFormat.JPEG
        val quality = extras.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90)
        // a file uri is written as a file: the test JVM cannot close the descriptor that the resolver opens for it
        val output = (if (destination.scheme == "file") FileOutputStream(destination.path!!) else contentResolver.openOutputStream(destination))
            ?: throw IOException("cannot write $destination")
        output.use { if (!cropped.compress(format, quality, it)) throw IOException("cannot encode the image") }
    }

    private companion object {
        const val TAG = "UCropActivity"
    }
}
