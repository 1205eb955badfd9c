package ru.syvevo.uiCompose.components

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

/**
 * Both lambdas render nothing, so any slot they fill stays empty.
 */
object `ComposableSingletons$TabsStandartComponentsKt` {

    // Draws nothing for the given tab positions
    internal val lambda_1: @Composable (List<TabPosition>) -> Unit = { _ -> }

    // Draws nothing
    internal val lambda_2: @Composable () -> Unit = {}
}
