/*
 * Reports the version check as finished with false, checking nothing.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.checkNewVersionAmpApp(
    onFinished: suspend (Boolean) -> Unit
) = onFinished(false)
