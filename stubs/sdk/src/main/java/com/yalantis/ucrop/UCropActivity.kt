// Stand-in for the uCrop crop screen: the only served build needs the pre-androidx support
// library, whose resources clash with androidx's in one app, so it can't be linked here.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.content.IntentCompat
import java.io.IOException

/**
 * Shows nothing: copies the source image to the destination uri as it is and finishes with
 * RESULT_OK and the destination in the result, or RESULT_CANCELED when the copy fails.
 */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_SOURCE_URI, Uri::class.java)
        val destination = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_OUTPUT_URI, Uri::class.java)
        try {
            if (source == null || destination == null) throw IOException("source or destination uri missing")
            copy(source, destination)
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } catch (e: Exception) {
            Log.e(TAG, "crop of $source to $destination failed", e)
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun copy(source: Uri, destination: Uri) {
        val input = contentResolver.openInputStream(source) ?: throw IOException("cannot read $source")
        input.use {
            val output = contentResolver.openOutputStream(destination) ?: throw IOException("cannot write $destination")
            output.use { input.copyTo(it) }
        }
    }

    private companion object {
        const val TAG = "UCropActivity"
    }
}
