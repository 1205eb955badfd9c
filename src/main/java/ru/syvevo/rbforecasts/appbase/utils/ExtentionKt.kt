/*
 * Adds an extension that pairs any Flow with a LifecycleOwner by constructing a FlowObserver
 * directly.
 */
@file:JvmName("ExtentionKt")

package ru.syvevo.rbforecasts.appbase.utils

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.viewmodel.FlowObserver

fun <T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner): FlowObserver<T> =
    FlowObserver(lifecycleOwner, this)
