/*
 * Holds every dialog of the league points calculator, each built on the private CalculatorDialog
 * frame of title, optional body and one button. The plain info and example dialogs pass only a
 * title and button label. ContestTypeDialog keeps a local selection and writes it to the view
 * model only on Save. ContestMechanicInfoDialog hands each row tap to its own callback without
 * closing itself.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.LeagueContestViewModel
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.MECH_1X2
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.MECH_EXACT_SCORE
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.MECH_PLAYOFF
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.MECH_RATIONALE_FORECAST
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.MECH_STATISTIC_FORECAST
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.MECH_WHO_SCORE
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

/**
 * The dialogs of the league's points calculator: a white card with a title, the dialog's own
 * content and one button. Dismissing (outside tap, back or the button) calls onDismiss.
 */
@Composable
private fun CalculatorDialog(
    title: String,
    buttonText: String,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit = onDismiss,
    content: @Composable () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Title colour, size and weight are fixed here, so every dialog in this file shares
            // them.
            Text(text = title, color = Color(0xFF26282C), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            content()
            // onButtonClick defaults to onDismiss, so the button simply closes the dialog unless a
            // caller such as ContestTypeDialog supplies its own action.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0077EE)),
            ) {
                Text(text = buttonText, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * No content is passed, so only the title sits above the button.
 */
@Composable
fun FormulaInfo(onDismiss: () -> Unit) =
    CalculatorDialog(title = "Формула расчёта очков", buttonText = "Ясно!", onDismiss = onDismiss)

@Composable
fun PlaceDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = "Ваше место", buttonText = "Ясно", onDismiss = onDismiss)

@Composable
fun ParticipantDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = "Количество участников", buttonText = "Ясно!", onDismiss = onDismiss)

/**
 * Lists the tab's contest types; a tap marks one, and "Сохранить" stores it for the tab through
 * the view model before closing.
 */
@Composable
fun ContestTypeDialog(
    model: LeagueContestViewModel,
    tabIndex: Int,
    tabs: List<Triple<String, Boolean, ContestType>>,
    onDismiss: () -> Unit,
) {
    // The pick starts from the tab flagged true and is reset whenever a new tabs list arrives;
    // with no flagged tab it falls back to CONTEST_UNKNOWN.
    val selected = remember(tabs) {
        mutableStateOf(tabs.firstOrNull { it.second }?.third ?: ContestType.CONTEST_UNKNOWN)
    }
    // Closing without Save discards the local pick. Save stores it for tabIndex first and closes
    // afterwards.
    CalculatorDialog(
        title = "Механика",
        buttonText = "Сохранить",
        onDismiss = onDismiss,
        onButtonClick = {
            model.selectContestType(tabIndex, selected.value)
            onDismiss()
        },
    ) {
        Column {
            // Each row's flag is recomputed from the local pick, not taken from tabs: with [(A,
            // true, X), (B, false, Y)], tapping B sets Y and redraws A unflagged and B flagged.
            tabs.forEach { item ->
                ContestTypeItem(item.copy(second = item.third == selected.value)) { selected.value = item.third }
            }
        }
    }
}

/**
 * The mechanics overview: one row per mechanic, each opening that mechanic's example.
 */
@Composable
fun ContestMechanicInfoDialog(
    onDismiss: () -> Unit,
    onOneXTwoClick: () -> Unit,
    onExactScoreClick: () -> Unit,
    onWhoWillScoreClick: () -> Unit,
    onPlayoffClick: () -> Unit,
    onRationaleClick: () -> Unit,
    onStatisticClick: () -> Unit,
) = CalculatorDialog(title = "Механика", buttonText = "Понятно", onDismiss = onDismiss) {
    // Rows are 8 dp apart. In each, background and clickable come before padding, so the tinted
    // tap area includes the 8 dp inner padding.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows appear in this list's order, which differs from the parameter order; each pair ties
        // a mechanic's title to the callback that opens its example.
        listOf(
            MECH_1X2 to onOneXTwoClick,
            MECH_PLAYOFF to onPlayoffClick,
            MECH_EXACT_SCORE to onExactScoreClick,
            MECH_WHO_SCORE to onWhoWillScoreClick,
            MECH_RATIONALE_FORECAST to onRationaleClick,
            MECH_STATISTIC_FORECAST to onStatisticClick,
        ).forEach { (name, onClick) ->
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFEDF5FE), RoundedCornerShape(8.dp))
                    .clickable(onClick = onClick)
                    .padding(8.dp),
                color = Color(0xFF0077EE),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Each example dialog is titled with the same constant as its row in ContestMechanicInfoDialog
 * and, like the info dialogs, has no body.
 */
@Composable
fun Mechanic1x2ExampleDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = MECH_1X2, buttonText = "Понятно", onDismiss = onDismiss)

@Composable
fun MechanicPlayoffExampleDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = MECH_PLAYOFF, buttonText = "Понятно", onDismiss = onDismiss)

@Composable
fun MechanicExactScoreExampleDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = MECH_EXACT_SCORE, buttonText = "Понятно", onDismiss = onDismiss)

@Composable
fun MechanicWhoWillScoreExampleDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = MECH_WHO_SCORE, buttonText = "Понятно", onDismiss = onDismiss)

@Composable
fun MechanicRationaleForecastExampleDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = MECH_RATIONALE_FORECAST, buttonText = "Понятно", onDismiss = onDismiss)

@Composable
fun MechanicStatisticForecastExampleDialog(onDismiss: () -> Unit) =
    CalculatorDialog(title = MECH_STATISTIC_FORECAST, buttonText = "Понятно", onDismiss = onDismiss)
