/*
 * Gives code IO and main coroutine contexts without it referencing Dispatchers directly.
 */
package ru.syvevo.domain.dispatcher

import kotlin.coroutines.CoroutineContext

interface CoroutineDispatcherProvider {
    val io: CoroutineContext
    val main: CoroutineContext
}
