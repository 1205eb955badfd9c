/*
 * Collects Flows inside coroutines, sending each value to a callback and catching exceptions
 * rather than letting them propagate, plus shared delay constants in milliseconds. The overloads
 * that take a scope launch a Job that runs one of the suspend overloads, and collectAllFlows
 * gathers several flows concurrently into one list.
 */
package ru.syvevo.rbforecasts.appbase.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

const val DEFAULT_DURATION = 300L
const val DELAY_10 = 10L
const val DELAY_100 = 100L
const val DELAY_150 = 150L
const val DELAY_200 = 200L
const val DELAY_300 = 300L
const val DELAY_500 = 500L
const val DELAY_1000 = 1_000L
const val DELAY_2000 = 2_000L
const val DELAY_3000 = 3_000L
const val DELAY_3700 = 3_700L
const val DELAY_5000 = 5_000L
const val DELAY_15000 = 15_000L

fun <T> Flow<T>.subscribe(
    scope: CoroutineScope,
    success: (T) -> Unit
): Job = scope.launch {
    // Delegates to the single-callback suspend overload, which catches and prints every error.
    subscribe(
        success = {
            success(it)
        }
    )
}

fun <T> Flow<T>.subscribe(
    scope: CoroutineScope,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit = {},
    onStart: suspend () -> Unit = {},
    complete: () -> Unit = {}
): Job {
    val job = scope.launch {
        subscribe(success = onSuccess, error = onError, onStart = onStart)
    }
    // Runs whether the job completes normally, fails or is cancelled.
    job.invokeOnCompletion { complete() }
    return job
}

/**
 * The same as flow.subscribe(scope, onNext, onError, onStart), for callers that pass the flow first.
 */
fun <T> subscribe(
    flow: Flow<T>,
    scope: CoroutineScope,
    onNext: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit = {},
    onStart: suspend () -> Unit = {}
): Job = flow.subscribe(scope, onNext, onError, onStart)

// onStart runs outside the error handling; onEnd runs after every emitted value and after an error.
suspend fun <T> Flow<T>.subscribe(
    success: suspend (T) -> Unit,
    error: suspend (Throwable) -> Unit = {},
    onStart: (suspend () -> Unit)? = null,
    onEnd: (suspend () -> Unit)? = null
) {
    onStart?.invoke()
    try {
        collect { data ->
            success(data)
            onEnd?.invoke()
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation working; without it the Throwable catch below would treat
        // cancellation as an error.
        throw e
    } catch (e: Throwable) {
        error(e)
        onEnd?.invoke()
        e.printStackTrace()
    }
}

suspend fun <T> Flow<T>.subscribe(
    success: suspend (T) -> Unit
) {
    try {
        collect { data ->
            success(data)
        }
    } catch (e: Throwable) {
        // This catches CancellationException too, so a cancelled collection returns normally after
        // printing the trace.
        e.printStackTrace()
    }
}

suspend fun <T> collectAllFlows(vararg flows: Flow<T>): List<T> = coroutineScope {
    // Each flow is collected in its own async child, and awaitAll keeps the input order, so [1,2]
    // and [2,3] give [1,2,2,3]; any failure cancels the siblings and is rethrown.
    flows
        .map { flow -> async { flow.toList() } }
        .awaitAll()
        .flatten()
}

/**
 * Same as the vararg version, but duplicates are removed and the first occurrence is kept, so
 * [1,2] and [2,3] give [1,2,3].
 */
suspend fun <T> collectAllFlows(flows: List<Flow<T>>): List<T> = coroutineScope {
    flows
        .map { flow -> async { flow.toList() } }
        .awaitAll()
        .flatten()
        .distinct()
}
