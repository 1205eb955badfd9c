/*
 * Collapses a header into a toolbar as the caller's progress value moves a MotionLayout between
 * two constraint sets, where 0 gives the start layout and 1 gives the end layout. Each slot
 * composable is wrapped in a Box whose layout id is matched by name to a ref in both sets. In the
 * start set, the toolbar sits below the full-height header and the content sits below the toolbar.
 * In the end set, the header has zero height and the content sits 84 dp below the toolbar.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionLayout

@Composable
fun MotionLayoutHeader(
    progress: Float,
    headerContainer: @Composable () -> Unit,
    toolbarContainer: @Composable () -> Unit,
    scrollableBody: @Composable () -> Unit
) {
    // MotionLayout interpolates each child's bounds between the two sets by progress, so 0.5
    // places each child halfway between its start and end positions.
    MotionLayout(
        start = startConstraintSet(),
        end = endConstraintSet(),
        modifier = Modifier
            .fillMaxWidth(),
        progress = progress,
    ) {
        // These ids must equal the strings passed to createRefFor in both constraint sets.
        Box(modifier = Modifier.layoutId("content")) {
            scrollableBody()
        }
        Box(modifier = Modifier.layoutId("toolbarContainer")) {
            toolbarContainer()
        }
        Box(modifier = Modifier.layoutId("headerContainer")) {
            headerContainer()
        }
    }
}

private fun startConstraintSet() = ConstraintSet {
    val headerContainer = createRefFor("headerContainer")
    val toolbarContainer = createRefFor("toolbarContainer")
    val content = createRefFor("content")

    constrain(headerContainer) {
        width = Dimension.fillToConstraints
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
    constrain(content) {
        width = Dimension.fillToConstraints
        top.linkTo(toolbarContainer.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // No end link is set, so the toolbar keeps its own width and sits 16 dp in from the start, 16
    // dp below the header.
    constrain(toolbarContainer) {
        start.linkTo(parent.start, margin = 16.dp)
        top.linkTo(headerContainer.bottom, margin = 16.dp)
    }

}

private fun endConstraintSet() = ConstraintSet {
    val headerContainer = createRefFor("headerContainer")
    val toolbarContainer = createRefFor("toolbarContainer")
    val content = createRefFor("content")

    constrain(headerContainer) {
        width = Dimension.fillToConstraints
        // A zero height collapses the header, so its bottom lies at the parent's top.
        height = Dimension.value(0.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }

    constrain(toolbarContainer) {
        start.linkTo(parent.start)
        top.linkTo(parent.top, margin = 8.dp)
        end.linkTo(parent.end)
        bottom.linkTo(headerContainer.bottom)
    }

    constrain(content) {
        width = Dimension.fillToConstraints
        top.linkTo(toolbarContainer.bottom, margin = 84.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
