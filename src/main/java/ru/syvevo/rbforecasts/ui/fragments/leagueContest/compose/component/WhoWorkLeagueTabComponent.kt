/*
 * Renders the league tab that explains how scoring works: a title, a paragraph with a clickable
 * "формуле" link, a calculator heading and, when a view model is present, the Calculator.
 * Remembered boolean flags decide which dialog is shown. The Calculator's callbacks, the paragraph
 * link and the mechanic info dialog set these flags, and each dialog's onDismiss clears its own
 * flag. The dialogs are emitted after the Column, not inside it. A flag that is true makes its
 * dialog appear on the next recomposition.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.LeagueContestViewModel
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.BlockType
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.Calculator
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.ContestMechanicInfoDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.ContestTypeDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.FormulaInfo
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.Mechanic1x2ExampleDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.MechanicExactScoreExampleDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.MechanicPlayoffExampleDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.MechanicRationaleForecastExampleDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.MechanicStatisticForecastExampleDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.MechanicWhoWillScoreExampleDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.ParticipantDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league.PlaceDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType
import ru.syvevo.uiCompose.theme.Blue500
import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.Gray600
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.theme.robotoReq

/**
 * With a null model only the texts and the formula dialog can appear, because the Calculator and
 * ContestTypeDialog both need it. onAuthClick is passed unchanged to Calculator as its last
 * argument.
 */
@Composable
fun WhoWorkLeagueTabComponent(
    model: LeagueContestViewModel?,
    modifier: Modifier = Modifier,
    onAuthClick: () -> Unit
) {
    // These flags are held with remember, so they survive recomposition but are lost when the
    // component leaves the composition. Each one is read by exactly one if block further down.
    var showContestTypeDialog by remember { mutableStateOf(false) }
    // A null tab index keeps ContestTypeDialog hidden even when showContestTypeDialog is true,
    // because the dialog's guard also requires this value.
    var activeTabForContestTypeDialog by remember { mutableStateOf<Int?>(null) }
    // The Calculator supplies this list, and it is handed to ContestTypeDialog as its tabs. This
    // component never reads the String or Boolean of each Triple.
    var activeTabContestTypesForDialog by remember { mutableStateOf<List<Triple<String, Boolean, ContestType>>>(emptyList()) }
    var showPlaceDialog by remember { mutableStateOf(false) }
    var showParticipantDialog by remember { mutableStateOf(false) }
    var showFormulaDialog by remember { mutableStateOf(false) }
    var showContestMechanicDialog by remember { mutableStateOf(false) }
    // The six example flags are set only from ContestMechanicInfoDialog's click callbacks.
    var show1x2MechanicDialog by remember { mutableStateOf(false) }
    var showPlayoffMechanicDialog by remember { mutableStateOf(false) }
    var showExactScoreMechanicDialog by remember { mutableStateOf(false) }
    var showWhoWillScoreMechanicDialog by remember { mutableStateOf(false) }
    var showRationaleForecastMechanicDialog by remember { mutableStateOf(false) }
    var showStatisticForecastMechanicDialog by remember { mutableStateOf(false) }
    
    // The string is rebuilt on every recomposition. The link listener captures the
    // showFormulaDialog setter, so a tap on the linked word opens FormulaInfo. The bold word that
    // follows is only styled and has no click handler.
    val formulaAnnotatedString = buildAnnotatedString {
        append("Очки начисляются за место в конкурсе с учетом механики и числа участников. Считаем по умной ")
        
        // Text handles a LinkAnnotation.Clickable itself. The tag only labels the span, and the
        // listener does the work.
        withLink(
            LinkAnnotation.Clickable(
                tag = "formula_click",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = Blue500
                    )
                ),
                linkInteractionListener = { showFormulaDialog = true }
            )
        ) {
            append("формуле")
        }
        
        append(". Воспользуйтесь ")
        
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append("калькулятором")
        }
        
        append(", чтобы увидеть, сколько очков вы можете получить.")
    }

    // The caller's modifier is applied to this Column only. The dialogs below are not children of
    // it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.who_work_title),
            fontSize = Sizes.size20,
            fontFamily = roboto,
            style = TitleTextStyles.H3.copy(
                color = Color.Black
            )
        )
        // The link span's Blue500 colour overrides the Gray600 of the base style for that one
        // word.
        Text(
            text = formulaAnnotatedString,
            modifier = Modifier.padding(top = 8.dp),
            fontFamily = robotoReq,
            style = BodyTextStyles.MediumW400.copy(
                color = Gray600
            )
        )
        
        // Заголовок для калькулятора очков
        Text(
            text = "Калькулятор очков",
            modifier = Modifier.padding(vertical = 8.dp),
            fontSize = Sizes.size20,
            fontFamily = roboto,
            style = TitleTextStyles.H3.copy(
                color = Color.Black
            )
        )
        
        // Калькулятор очков показывается только при наличии модели
        model?.let {
            // Inside onInfoDialogShow, `it` is the BlockType and shadows the model passed here.
            Calculator(it,
                onContestTypeDialogShow = { contestTypes, tabIndex ->
                    activeTabForContestTypeDialog = tabIndex
                    activeTabContestTypesForDialog = contestTypes
                    showContestTypeDialog = true
                },
                onInfoDialogShow = {
                    when (it) {
                        is BlockType.PlaceType -> {
                            // This is the info dialog for the Calculator's place block.
                            showPlaceDialog = true
                        }
                        is BlockType.ContestType -> {
                            // A contest-type info tap opens the mechanic explanation. The
                            // ContestTypeDialog picker opens only through the separate
                            // onContestTypeDialogShow callback.
                            showContestMechanicDialog = true
                        }
                        is BlockType.ParticipantType -> {
                            // This is the info dialog for the participant-count block.
                            showParticipantDialog = true
                        }
                    }
                },
                onAuthClick)
        }
    }

    // Диалог формулы
    if (showFormulaDialog) {
        // The only way to open this dialog is the link in formulaAnnotatedString.
        FormulaInfo(
            onDismiss = { showFormulaDialog = false }
        )
    }

    // Диалоги для калькулятора
    if (showContestTypeDialog && activeTabForContestTypeDialog != null && model != null) {
        // The flag is a delegated local variable, so the compiler cannot smart-cast it. That is
        // why the non-null check in this condition is what the !! on the tab index relies on. If
        // model becomes null while the flag is true, the dialog is hidden but the flag stays set.
        ContestTypeDialog(
            model = model,
            tabIndex = activeTabForContestTypeDialog!!,
            tabs = activeTabContestTypesForDialog,
            onDismiss = { showContestTypeDialog = false }
        )
    }
    
    // This dialog only closes itself, so it carries no state back to the Calculator.
    if (showPlaceDialog) {
        PlaceDialog(
            onDismiss = { showPlaceDialog = false }
        )
    }
    
    // Like PlaceDialog, this dialog takes only a dismiss callback.
    if (showParticipantDialog) {
        ParticipantDialog(
            onDismiss = { showParticipantDialog = false }
        )
    }
    
    // Диалоги механик
    if (showContestMechanicDialog) {
        // Picking an example does not clear showContestMechanicDialog. Both dialogs are then
        // composed together, with the example emitted later. Closing the example leaves this
        // dialog still shown.
        ContestMechanicInfoDialog(
            onDismiss = { showContestMechanicDialog = false },
            onOneXTwoClick = { show1x2MechanicDialog = true },
            onExactScoreClick = { showExactScoreMechanicDialog = true },
            onWhoWillScoreClick = { showWhoWillScoreMechanicDialog = true },
            onPlayoffClick = { showPlayoffMechanicDialog = true },
            onRationaleClick = { showRationaleForecastMechanicDialog = true },
            onStatisticClick = { showStatisticForecastMechanicDialog = true }
        )
    }
    
    // Диалоги для каждого типа механики
    if (show1x2MechanicDialog) {
        // This example and the five below follow one pattern: they are opened from
        // ContestMechanicInfoDialog and close by clearing only their own flag.
        Mechanic1x2ExampleDialog(
            onDismiss = { show1x2MechanicDialog = false }
        )
    }
    
    if (showPlayoffMechanicDialog) {
        // The playoff example is shown when onPlayoffClick sets showPlayoffMechanicDialog.
        MechanicPlayoffExampleDialog(
            onDismiss = { showPlayoffMechanicDialog = false }
        )
    }
    
    if (showExactScoreMechanicDialog) {
        // The exact-score example is shown when onExactScoreClick sets
        // showExactScoreMechanicDialog.
        MechanicExactScoreExampleDialog(
            onDismiss = { showExactScoreMechanicDialog = false }
        )
    }
    
    if (showWhoWillScoreMechanicDialog) {
        // The who-will-score example is shown when onWhoWillScoreClick sets
        // showWhoWillScoreMechanicDialog.
        MechanicWhoWillScoreExampleDialog(
            onDismiss = { showWhoWillScoreMechanicDialog = false }
        )
    }
    
    if (showRationaleForecastMechanicDialog) {
        // The rationale example is shown when onRationaleClick sets
        // showRationaleForecastMechanicDialog.
        MechanicRationaleForecastExampleDialog(
            onDismiss = { showRationaleForecastMechanicDialog = false }
        )
    }
    
    if (showStatisticForecastMechanicDialog) {
        // The statistic example is shown when onStatisticClick sets
        // showStatisticForecastMechanicDialog.
        MechanicStatisticForecastExampleDialog(
            onDismiss = { showStatisticForecastMechanicDialog = false }
        )
    }
}

/**
 * The model is null here, so the preview shows the texts and heading without the Calculator.
 */
@Preview
@Composable
fun WhoWorkLeagueTabPrev() {
    // Modifiers apply in order. Padding comes before background, so the white fill covers only the
    // area inside the 8.dp horizontal inset. The empty trailing lambda is onAuthClick.
    WhoWorkLeagueTabComponent(
        model = null,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .background(Color.White)
    ) {

    }
}
