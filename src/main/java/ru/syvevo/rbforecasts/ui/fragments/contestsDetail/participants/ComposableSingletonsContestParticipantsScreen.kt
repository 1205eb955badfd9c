/*
 * Holds fixed composable content lambdas: vertical spacers for lazy grid items and a text label
 * for a row. Keeping them in an object means each lambda is created once and the same instance is
 * reused on every composition.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.syvevo.rbforecasts.R

// Shared content lambdas of the contest participants screen
object `ComposableSingletons$ContestParticipantsScreenKt` {

    /**
     * Adds an 8 dp vertical gap as grid item content.
     */
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Shows the localized R.string.all text in a fixed, fully opaque ARGB color.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.all),
            color = Color(0xFF2563EB)
        )
    }

    /**
     * Same 24 dp gap as lambda_2, kept as a separate instance.
     */
    internal val lambda_4: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
