/*
 * Draws one entry of a lazy list as a row: description text on the left, a blue clickable label on
 * the right, and a flexible spacer between them. Each entry is a triple of description, label text
 * and contest type, and the type picks which of six click callbacks the label runs.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

class ContestMechanicInfoDialogItem(
    private val items: List<Triple<AnnotatedString, String, ContestType>>,
    private val on1x2MechanicClick: () -> Unit,
    private val onPlayoffMechanicClick: () -> Unit,
    private val onExactScoreMechanicClick: () -> Unit,
    private val onWhoWillScoreMechanicClick: () -> Unit,
    private val onRationaleForecastMechanicClick: () -> Unit,
    private val onStatisticForecastMechanicClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws IndexOutOfBoundsException when the index lies outside the list, so
        // callers must stay within its size.
        val item = items[index]

        // Background comes before padding, so the tinted rounded shape spans the 8 dp inset as
        // well as the content; swapping them would shrink the tint to the content only.
        Row(
            modifier = Modifier
                .background(
                    color = Color(0xFFEDF5FE),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.first,
                style = TextStyle(
                    color = Color(0xFF26282C),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                ),
            )
            // Weight 1f lets the spacer take all the width the two texts leave, pushing the label
            // to the row's end.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            Text(
                text = item.second,
                modifier = Modifier.clickable {
                    // Every ContestType value has its own branch, so a click runs at most one
                    // callback; entries typed CONTEST_UNKNOWN show a label that does nothing when
                    // tapped.
                    when (item.third) {
                        ContestType.CONTEST1 -> on1x2MechanicClick()
                        ContestType.CONTEST2 -> onPlayoffMechanicClick()
                        ContestType.CONTEST3 -> onExactScoreMechanicClick()
                        ContestType.CONTEST4 -> onWhoWillScoreMechanicClick()
                        ContestType.CONTEST5 -> onRationaleForecastMechanicClick()
                        ContestType.CONTEST6 -> onStatisticForecastMechanicClick()
                        ContestType.CONTEST_UNKNOWN -> {}
                    }
                },
                style = TextStyle(
                    color = Color(0xFF0077EE),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                ),
            )
        }
    }

}
