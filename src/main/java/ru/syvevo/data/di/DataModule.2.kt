package ru.syvevo.data.di

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.OkHttpClient

/**
 * Logs any uncaught coroutine failure under the "dataModule" tag and does not rethrow it. The
 * message may be null; the throwable still carries the stack trace.
 */
internal val coroutineExceptionHandler: CoroutineExceptionHandler =
  object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
      context: CoroutineContext,
      exception: Throwable,
    ) {
      Log.e(DATA_MODULE, exception.message, exception)
    }
  }

/**
 * 10 × 1024 × 1024 = 10,485,760 bytes.
 */
private const val cacheSize = 10L * 1024 * 1024 // 10 MiB

private const val DATA_MODULE = "dataModule"

private const val CHILD_CACHE = "http_cache"

private const val KEEP_ALIVE_DURATION = 5L

private const val MAX_IDLE_CONNECTIONS = 5

/** Максимальное количество запросов. */
private const val MAX_REQUESTS = 64

/** Максимальное количество запросов к одному хосту. */
private const val MAX_REQUESTS_PER_HOST = 5

/** Время таймаута. */
private const val TIMEOUT = 40L


internal fun OkHttpClient.Builder.ignoreAllSSLCertificatesInDebug(): OkHttpClient.Builder {
  return this
}
