/*
 * Helpers for flows, file downloads, list navigation and date conversion. A suspend call becomes a
 * one-value flow, and failures can be retried with a fixed one-second pause. A response body is
 * streamed into the public Downloads folder while progress states are emitted. The date helpers
 * format epoch millis with SimpleDateFormat and parse strings back; some return seconds instead of
 * millis, and failures become null, 0 or -1 depending on the function.
 */
package ru.syvevo.domain.utils

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import okhttp3.ResponseBody
import ru.syvevo.domain.model.DownloadState

fun <T> emitFlow(action: suspend () -> T): Flow<T> = flow {
    emit(action())
}

fun <T> Flow<T>.retryCall(
    repeatCount: Long,
    isOnly500ServerError: Boolean = true
): Flow<T> {
    // Each failure is checked against the attempt count by one of two predicates. A true result
    // waits one second and collects the upstream again; false lets the exception reach the
    // collector.
    return retryWhen { cause, attempt ->
        val shouldRetry = if (isOnly500ServerError) {
            cause.isServerErrorAndNeedRetry(attempt, repeatCount)
        } else {
            cause.isRetryCall(attempt, repeatCount)
        }

        if (shouldRetry) delay(1000L)
        shouldRetry
    }
}

/**
 * Emits Downloading(0) first, then one state per chunk and a final Finished or Failed. Any
 * exception, including one from the file write, is caught and emitted as Failed with its message.
 */
fun ResponseBody.saveFile(filePostfix: String): Flow<DownloadState> {
    return flow {
        emit(DownloadState.Downloading(0))
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath,
            "file_${filePostfix}.zip"
        )
        try {
            byteStream().use { inputStream ->
                val outputStream = FileOutputStream(file)
                outputStream.use { output ->
                    val totalBytes = contentLength()
                    val data = ByteArray(8_192)
                    var progressBytes = 0L
                    var bytes = inputStream.read(data)
                    while (bytes >= 0) {
                        output.write(data, 0, bytes)
                        progressBytes += bytes
                        bytes = inputStream.read(data)
                        delay(1)
                        // Percent of contentLength written so far. For example, with 20_000 total
                        // bytes, the first 8_192-byte chunk gives 819_200 / 20_000 = 40.
                        val progress = ((progressBytes * 100) / totalBytes).toInt()
                        emit(DownloadState.Downloading(progress))
                    }
                }
            }
            emit(DownloadState.Finished(file))
        } catch (e: Exception) {
            emit(DownloadState.Failed(e.message))
        }
    }.flowOn(Dispatchers.IO).distinctUntilChanged()
}

/**
 * True only for index in 0 until lastIndex, so the last element and an empty list give false. For
 * example, with size 3, index 1 is true and index 2 is false.
 */
fun <T> List<T>.hasNext(index: Int): Boolean = index >= 0 && index < this.lastIndex

fun <T> List<T>.next(index: Int): T? =
    if (!this.hasNext(index)) null else this[index + 1]

/**
 * indexOf uses the first equal element, so with duplicates the neighbour of the first match is
 * used.
 */
fun <T> List<T>.hasNext(item: T): Boolean {
    val index = this.indexOf(item)
    return index >= 0 && index < this.lastIndex
}

fun <T> List<T>.next(item: T): T? {
    val index = this.indexOf(item)
    return if (index >= 0 && index < this.lastIndex) this[index + 1] else null
}

infix fun String.isNumericallyGreaterThan(other: Number): Boolean =
    this.toDouble() > other.toDouble()

fun Long.toDateFormat(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(Date(this))
}

fun Long.toDateAMPFormat(): String {
    return toDateFormat("yyyy-MM-dd")
}

fun Long.toDateISO8601Format(): String {
    return toDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
}

fun String.toDateISO8601Format(): Long? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The quoted 'Z' is a literal and not a zone, so UTC is set explicitly to read the text as
        // UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.parse(this)?.time
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Long.plusDays(days: Long): Long {
    return Instant.ofEpochMilli(this).plus(Duration.ofDays(days)).toEpochMilli()
}

fun convertFromZone1ToZone2TimeMillis(
    dateStringZone1: String,
    zone1: ZoneId,
    zone2: ZoneId,
    pattern: String
): Long {
    // Any parse failure returns 0 rather than throwing.
    try {
        val dtf = DateTimeFormatter.ofPattern(pattern)
        val zoneFormat1 = dtf.withZone(zone1)
        val zonedDateTime1 = ZonedDateTime.parse(dateStringZone1, zoneFormat1)
        val zonedDateTime2 = zonedDateTime1.withZoneSameInstant(zone2)
        val instantFinal = zonedDateTime2.toInstant()
        return instantFinal.toEpochMilli()
    } catch (ex: Exception) {
        return 0
    }
}

fun String.convertDateUTCToSystem(pattern: String = Constants.dateISO8601Pattern): Long {
    return convertFromZone1ToZone2TimeMillis(
        dateStringZone1 = this,
        zone1 = ZoneId.of("UTC"),
        zone2 = ZoneId.systemDefault(),
        pattern = pattern
    )
}

/**
 * Keeps the dot and three digits, so ".1234567" becomes ".123".
 */
private val FRACTION_BEYOND_MILLIS = Regex("(\\.\\d{3})\\d+")

/**
 * SimpleDateFormat reads every fraction digit as milliseconds, so a longer fraction is cut to its
 * first three digits before it parses.
 */
fun String.cutFractionToMillis(): String = replace(FRACTION_BEYOND_MILLIS, "$1")

/**
 * Returns epoch seconds, parsed with Locale.US. An unparsable string returns null.
 */
fun String.toDateAMPC(pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"): Long? {
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        return sdf.parse(cutFractionToMillis())?.time?.div(1_000)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.toDateISO8601FormatDiv1000(
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
    plusDay: Boolean
): Long? {
    // A blank string returns null without parsing.
    if (this.isBlank()) return null
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date = sdf.parse(cutFractionToMillis())
        var time = date?.time
        if (plusDay) {
            // Adds 86_400_000 ms (one day) before converting to seconds.
            time = time?.plus(1000L * 60L * 60L * 24L)
        }
        return time?.div(1_000)
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure, it parses again with Locale.US through toDateAMPC.
        this.toDateAMPC(pattern)
    }
}

private fun String.toDateFormat(pattern: String, locale: Locale = Locale.getDefault()): Long {
    val sdf = SimpleDateFormat(pattern, locale)
    return try {
        // Returns -1 on a null parse result and 0 on an exception.
        return sdf.parse(this)?.time ?: -1L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

fun String?.nullTo(to: String): String {
    return this ?: to
}
