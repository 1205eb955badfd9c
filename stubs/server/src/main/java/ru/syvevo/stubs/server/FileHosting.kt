/*
 * API STAND-IN (stubs/server) — not the product's backend. The file hosts (S3 bucket, reserve bucket,
 * CDN): GET of any path answers the file of the same name in data/files/, as the app asks for one file
 * by two paths (S3: "<bucket>/apps/android/rb/dialog.json", reserve: "dialog.json").
 * For tests, a variant of a file can be set (handleAdmin, on 127.0.0.1 or localhost, which the app never
 * calls): every request then gets the variant instead of the file, until the variants are dropped.
 */
package ru.syvevo.stubs.server

import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FileHosting(private val filesDir: File) {

    /** file name -> the variant served instead of the file */
    private val variants = ConcurrentHashMap<String, ByteArray>()

    fun handle(call: Call): Answer? {
        if (call.method != "GET" || call.segments.isEmpty()) return null
        variants[call.segments.last()]?.let {
            return Answer(200, it, "application/json; charset=utf-8")
        }
        val file = File(filesDir, call.segments.last())
        if (!file.isFile) return Answer.error(404, "NoSuchKey: ${call.segments.joinToString("/")}")
        val type = if (file.name.endsWith(".json")) "application/json; charset=utf-8" else "application/octet-stream"
        return Answer(200, file.readBytes(), type)
    }

    /** PUT files/NAME (body: the variant) sets a variant; DELETE files drops the variants. */
    fun handleAdmin(call: Call): Answer? {
        if (call.segments.firstOrNull() != "files") return null
        return when {
            call.method == "PUT" && call.segments.size == 2 -> {
                variants[call.segments[1]] = call.body
                Answer.json(jsonObject("file" to call.segments[1]))
            }
            call.method == "DELETE" && call.segments.size == 1 -> {
                variants.clear()
                Answer.json(jsonObject("dropped" to "all"))
            }
            else -> null
        }
    }
}
