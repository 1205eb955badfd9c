package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model.SwipingStates

/**
 * Hands the content's scroll to the header's swipe state: an upward scroll first collapses the
 * header, what the content leaves over moves it, and a fling settles it on an anchor.
 */
@OptIn(ExperimentalMaterialApi::class)
class ContestDetailScreenConnection(
    private val swipingState: SwipeableState<SwipingStates>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0) Offset(0f, swipingState.performDrag(delta)) else Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(0f, swipingState.performDrag(available.y))

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        swipingState.performFling(velocity = available.y)
        return super.onPostFling(consumed, available)
    }
}
