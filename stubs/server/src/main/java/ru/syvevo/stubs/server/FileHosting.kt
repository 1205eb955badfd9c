/*
 * API STAND-IN (stubs/server) — not the product's backend. The file hosts (S3 bucket, reserve bucket,
 * CDN): GET of any path answers the file of the same name in data/files/, as the app asks for one file
 * by two paths (S3: "<bucket>/apps/android/rb/dialog.json", reserve: "dialog.json").
 */
package ru.syvevo.stubs.server

import java.io.File

class FileHosting(private val filesDir: File) {

    fun handle(call: Call): Answer? {
        if (call.method != "GET" || call.segments.isEmpty()) return null
        val file = File(filesDir, call.segments.last())
        if (!file.isFile) return Answer.error(404, "NoSuchKey: ${call.segments.joinToString("/")}")
        val type = if (file.name.endsWith(".json")) "application/json; charset=utf-8" else "application/octet-stream"
        return Answer(200, file.readBytes(), type)
    }
}
