/*
 * Holds one composable lambda, run in a ColumnScope, that lays out a fixed placeholder row built
 * from ShimmerAnimationComponent blocks. On the left is a 250 dp wide block that fills the height
 * the row is given. An 8 dp gap follows. On the right, a weighted column stacks three bars of 12,
 * 12 and 20 dp with 6 dp spacers between them. No state is kept, and all sizes are constant dp
 * values.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ShimmerAnimationComponentKt` {

    // Card content shown as a shimmer placeholder: an image block and three text lines
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ShimmerAnimationComponent(
                modifier = Modifier
                    .width(250.dp)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(12.dp))
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) resolves against the enclosing Row, so this column takes the width left
            // after the 250 dp block and 8 dp gap; for example, a 400 dp row leaves 142 dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 0.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerAnimationComponent(
                    modifier = Modifier
                        .width(60.dp)
                        .height(12.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
                Spacer(modifier = Modifier.height(6.dp))
                ShimmerAnimationComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The stacked content measures 12+6+12+6+20 = 56 dp, plus 40 dp of vertical
                // padding, for 96 dp, and it is centred vertically.
                ShimmerAnimationComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
            }
        }
    }
}
