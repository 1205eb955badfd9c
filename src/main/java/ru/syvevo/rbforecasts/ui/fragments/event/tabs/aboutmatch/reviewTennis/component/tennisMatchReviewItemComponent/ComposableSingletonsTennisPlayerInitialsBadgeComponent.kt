/*
 * Holds two reusable composable lambdas that each draw a single-line white extra-small label,
 * padded by space8 horizontally and space4 vertically, reading tie-break or break. Each lambda
 * takes only a Composer and an Int, so it is built once when the object initializes and every
 * caller invokes the same instance.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import ru.syvevo.uiCompose.theme.LabelTextStyles
import ru.syvevo.uiCompose.theme.Spaces

/**
 * The suppression covers casting each lambda instance to Function2, a cast whose generic type
 * arguments cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TennisPlayerInitialsBadgeComponentKt` {
    /**
     * Tie-break label. Its fixed key identifies this lambda's group in composition, so it must
     * stay distinct from lambda_2's key.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1474030439,
        tracked = false,
        block =
            @Composable {
                    // One line with ellipsis truncates the label rather than wrapping it when the
                    // space is narrower than the text.
                    Text(
                        text = "Тай-Брейк",
                        modifier = Modifier.padding(
                            horizontal = Spaces.space8,
                            vertical = Spaces.space4
                        ),
                        style = LabelTextStyles.extraSmall.copy(
                            color = Color.White,
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

            },
    ) as Function2<Composer, Int, Unit>
    /**
     * Break label, with the same padding, style and truncation as lambda_1, differing only in text
     * and key.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1496071202,
        tracked = false,
        block =
            @Composable {
                    Text(
                        text = "Брейк",
                        modifier = Modifier.padding(
                            horizontal = Spaces.space8,
                            vertical = Spaces.space4
                        ),
                        style = LabelTextStyles.extraSmall.copy(color = Color.White),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

            }
    ) as Function2<Composer, Int, Unit>
}
