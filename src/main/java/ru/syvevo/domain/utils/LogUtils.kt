/*
 * Writes any value to output in numbered pieces: a String as is, anything else as pretty-printed
 * Gson JSON. The text is cut into 4000-character chunks, sent to Log.d or println.
 */
package ru.syvevo.domain.utils

import android.util.Log
import com.google.gson.GsonBuilder

/**
 * Как использовать:
 *      "123teststststs"
 *      "123teststststs".logLarge("debug")
 */
fun Any?.logLarge(tag: String = "DEBUG") {
    val largeString = if (this is String) this else GsonBuilder().setPrettyPrinting().create().toJson(this)
    // A 9000-character text gives chunks 1 to 3 of 4000, 4000 and 1000.
    val maxLogSize = 4000
    largeString.chunked(maxLogSize).forEachIndexed { index, chunk ->
        Log.d(tag, "Chunk ${index + 1}:\n$chunk")
    }
}


fun Any?.printlnLarge(message: String) {
    val largeString = if (this is String) this else GsonBuilder().setPrettyPrinting().create().toJson(this)
    val maxLogSize = 4000
    largeString.chunked(maxLogSize).forEachIndexed { index, chunk ->
        println("$message Chunk ${index + 1}:\n$chunk")
    }
}
