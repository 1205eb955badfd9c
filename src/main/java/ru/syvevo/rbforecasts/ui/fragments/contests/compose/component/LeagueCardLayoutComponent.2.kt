package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.syvevo.uiCompose.utils.simpleClickable

@Composable
fun LeagueCardLayoutComponent(
    navigateToLeague: () -> Unit,
) {
    // The click handler comes before the padding, so taps in the 8/4 dp margin around the card
    // also navigate.
    val modifier = Modifier
        .simpleClickable { navigateToLeague() }
        .fillMaxWidth()
        .height(100.dp)
    // The padding sits inside the 100 dp height, so the visible card is 92 dp tall.
    Card(
        modifier = modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(),
    ) {
    }
}
