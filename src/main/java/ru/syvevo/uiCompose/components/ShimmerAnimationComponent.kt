/*
 * Draws a shimmer placeholder: an infinite transition drives a value from 0 to 1000 each second,
 * and that value slides a diagonal gradient across a Spacer's background. The Spacer has no size
 * of its own, so the caller's modifier must give it one.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import ru.syvevo.uiCompose.theme.ShimmerColorShades

/**
 * A loading placeholder: a gradient of ShimmerColorShades that sweeps across the area that
 * [modifier] gives it, over and over.
 */
@Composable
fun ShimmerAnimationComponent(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer"
    )
    // The gradient spans 500 px along the diagonal, for example from (100,100) to (600,600) at
    // offset 600. Outside those points the end colours extend, so a band sweeps down and right,
    // then starts again at the top left.
    Spacer(
        modifier = modifier.background(
            Brush.linearGradient(
                colors = ShimmerColorShades,
                start = Offset(offset - 500f, offset - 500f),
                end = Offset(offset, offset)
            )
        )
    )
}
