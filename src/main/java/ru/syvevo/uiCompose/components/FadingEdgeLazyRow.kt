/*
 * Shows a horizontally scrolling lazy list with a gradient in `color` painted over its left and
 * right edges, hinting that more items lie beyond them. One remembered list state feeds both the
 * row and the two edge checks, so a scroll that changes the values they read recomposes the
 * overlays. Each overlay is a Box placed after the row in the same parent Box, so it is drawn on
 * top of the items and takes their size through matchParentSize.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun FadingEdgeLazyRow(
    content: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier,
    fadeWidth: Dp = 24.dp,
    color: Color = Color.Black
) {
    val state = rememberLazyListState()
    val density = LocalDensity.current
    // The conversion uses the current density, so the default 24.dp at density 2 gives 48 pixels.
    // This is the strip width of both fades.
    val fadeWidthPx = with(density) { fadeWidth.toPx() }

    Box(modifier = modifier) {
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = state,
            content = content
        )

        // Left fade, shown once the row has been scrolled away from its start
        if (state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            ) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    drawRect(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                color.copy(alpha = 1f),
                                color.copy(alpha = 0f)
                            ),
                            startX = 0f,
                            endX = fadeWidthPx
                        ),
                        topLeft = Offset(0f, 0f),
                        size = Size(fadeWidthPx, size.height)
                    )
                }
            }
        }

        // With 10 items and index 6 as the last visible one, 6 < 9 shows the right fade. Once
        // index 9 is visible, the fade disappears.
        val totalItemsCount = state.layoutInfo.totalItemsCount
        // This is null when no item is laid out, as with an empty list, and then the right fade
        // stays hidden.
        val lastVisibleItemIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index

        // Right fade, shown while the last item is not yet visible
        if (lastVisibleItemIndex != null && lastVisibleItemIndex < totalItemsCount - 1) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            ) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    // The gradient and the rect both start fadeWidthPx before the right edge, so
                    // the transparent end faces inward and the opaque end sits at the edge.
                    drawRect(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                color.copy(alpha = 0f),
                                color.copy(alpha = 1f)
                            ),
                            startX = size.width - fadeWidthPx,
                            endX = size.width
                        ),
                        topLeft = Offset(size.width - fadeWidthPx, 0f),
                        size = Size(fadeWidthPx, size.height)
                    )
                }
            }
        }
    }
}
