/*
 * Koin singleton that supplies the Main and IO coroutine dispatchers, each looked up lazily on
 * first access.
 */
package ru.syvevo.domain.dispatcher

import kotlinx.coroutines.Dispatchers
import org.koin.core.annotation.Single

@Single
internal class BaseCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override val main by lazy { Dispatchers.Main }
    override val io by lazy { Dispatchers.IO }
}
