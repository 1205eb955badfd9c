/*
 * Cancels a coroutine Job only while it is still active.
 */
package ru.syvevo.rbforecasts.extensions

import kotlinx.coroutines.Job

fun Job.cancelChecked() {
    if (!isCancelled && !isCompleted) cancel()
}
