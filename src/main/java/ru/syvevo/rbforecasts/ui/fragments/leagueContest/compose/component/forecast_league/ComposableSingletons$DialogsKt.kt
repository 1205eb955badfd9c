/*
 * Holds eleven singleton composable RowScope lambdas, each rendering one fixed Russian label in
 * white, 16sp, medium-weight text: "Сохранить" (save), "Ясно!" or "Ясно" (got it), and "Понятно"
 * (understood). Each is a single stored value, so callers can reuse the same lambda instance
 * rather than building new content on every call. Several labels repeat across separate fields,
 * and the style is copied into each one, so a change to text or style must be made in every field
 * that should change.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object `ComposableSingletons$DialogsKt` {
    /**
     * "Сохранить" (save) label, the only field here with this text.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Сохранить",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ясно!",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Differs from lambda_2 only by the missing exclamation mark.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ясно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Same text and style as lambda_2 and lambda_5, but a separate instance, so editing one leaves
     * the others unchanged.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ясно!",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ясно!",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * First of six fields, lambda_6 through lambda_11, that render identical "Понятно" text.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val lambda_9: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val lambda_10: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * None of the fields takes its text as a parameter, so a new label needs a new field.
     */
    internal val lambda_11: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
