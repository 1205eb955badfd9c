/*
 * API STAND-IN (stubs/server) — not the product's backend. The file hosts (S3 bucket, reserve bucket,
 * CDN): GET of any path answers the file of the same name in data/files/, as the app asks for one file
 * by two paths (S3: "<bucket>/apps/android/rb/dialog.json", reserve: "dialog.json").
 * For tests, a variant of a file can be set for the requests whose User-Agent contains a given mark, or for
 * every request with the mark "*" (handleAdmin, on 127.0.0.1 or localhost, which the app never calls); other
 * requests get the file.
 */
package ru.syvevo.stubs.server

import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FileHosting(private val filesDir: File) {

    /** mark -> file name -> the variant served instead of the file to requests carrying that mark */
    private val variants = ConcurrentHashMap<String, MutableMap<String, ByteArray>>()

    fun handle(call: Call): Answer? {
        if (call.method != "GET" || call.segments.isEmpty()) return null
        val agent = call.headers["user-agent"].orEmpty()
        variants.entries.firstOrNull { it.key == "*" || it.key in agent }?.value?.get(call.segments.last())?.let {
            return Answer(200, it, "application/json; charset=utf-8")
        }
        val file = File(filesDir, call.segments.last())
        if (!file.isFile) return Answer.error(404, "NoSuchKey: ${call.segments.joinToString("/")}")
        val type = if (file.name.endsWith(".json")) "application/json; charset=utf-8" else "application/octet-stream"
        return Answer(200, file.readBytes(), type)
    }

    /** PUT files/NAME?mark=M (body: the variant) sets a variant; DELETE files?mark=M drops M's variants. */
    fun handleAdmin(call: Call): Answer? {
        val mark = call.param("mark")?.takeIf { it.isNotEmpty() } ?: return null
        if (call.segments.firstOrNull() != "files") return null
        return when {
            call.method == "PUT" && call.segments.size == 2 -> {
                variants.getOrPut(mark) { ConcurrentHashMap() }[call.segments[1]] = call.body
                Answer.json(jsonObject("mark" to mark, "file" to call.segments[1]))
            }
            call.method == "DELETE" && call.segments.size == 1 -> {
                variants.remove(mark)
                Answer.json(jsonObject("mark" to mark))
            }
            else -> null
        }
    }
}
