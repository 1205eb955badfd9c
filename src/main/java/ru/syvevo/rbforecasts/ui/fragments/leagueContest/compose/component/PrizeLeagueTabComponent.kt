package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ru.syvevo.domain.model.contests.PrizeType
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.components.ChipDateModel
import ru.syvevo.uiCompose.components.ChipsStandardDateComponent
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.roboto

/**
 * Prize tab of the league: the season chips, then the prizes of the season whose id is the active
 * chip's, main prizes drawn highlighted. A season with no prize list shows only the chips.
 */
@Composable
fun PrizeLeagueTabComponent(
    modifier: Modifier = Modifier,
    listChips: List<ChipDateModel>,
    activeChip: ChipDateModel,
    onClickChip: (ChipDateModel) -> Unit,
    prizes: List<Pair<Long, List<UIPrizeModel>>>,
    isAuthorized: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.info_league_contest_prize_tab),
            fontSize = Sizes.size20,
            fontFamily = roboto,
            color = Color.Black
        )
        ChipsStandardDateComponent(list = listChips, onClickChip = onClickChip)
        prizes.firstOrNull { it.first == activeChip.id }?.second?.forEach { prize ->
            ItemPrizeComponent(isHighlighted = prize.prizeType == PrizeType.MAIN_PRIZE, prize = prize)
        }
    }
}
