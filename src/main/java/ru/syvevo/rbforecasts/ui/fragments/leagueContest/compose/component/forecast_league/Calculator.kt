/*
 * Renders a points calculator panel for a league contest screen: a row of contest tabs above a
 * form for place, contest mechanics and participant count, with a computed point total at the
 * bottom. Calculator reads the auth state, contest type map, tab list and user position from the
 * view model as lifecycle-aware state. It keeps the selected tab index and per-tab text inputs in
 * remembered state and passes them down to CalculatorTabContent. Selecting a tab with a real
 * contest id asks the view model for that contest's data, and a nonzero user position that arrives
 * afterwards is written into the selected tab's place field. Tab 0 is editable and every other tab
 * is read-only, while dialogs and sign-in go to the caller's callbacks.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.LeagueContestViewModel
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

/**
 * The contest type dialog callback receives both the list currently shown and the selected tab
 * index, so the caller can tell which tab the list belongs to.
 */
@Composable
fun Calculator(
    viewModel: LeagueContestViewModel,
    onContestTypeDialogShow: (List<Triple<String, Boolean, ContestType>>, Int) -> Unit,
    onInfoDialogShow: (BlockType) -> Unit,
    onAuthClick: () -> Unit
) {

    val isAuthorized by viewModel.authStateFlow.collectAsStateWithLifecycle()
    val contestTypesDefault by viewModel.contestTypesMap.collectAsStateWithLifecycle()
    val contestTabs by viewModel.contestTabs.collectAsStateWithLifecycle()
    // The position is compared with 0 and turned into text below, so a value of 0 is treated as no
    // known position.
    val userPositionFlow by viewModel.userPositionState.collectAsStateWithLifecycle()

    val backgroundGradient = remember {
        Brush.verticalGradient(
            colors = listOf(
                Color(0xFF036240),
                Color(0xFF073C8B),
                Color(0xFF021B42)
            )
        )
    }

    val tabIndicatorColor = Color(0xFF007AFF)

    // The selected index starts at 0, the editable calculator tab, and is kept across
    // recompositions by remember.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // Keyed by tab index, so each tab keeps its own place text, and switching away and back
    // restores what was typed or loaded.
    val tabStateHolders = remember { mutableStateMapOf<Int, String>() }
    // Per-tab storage for the participant count; an absent entry falls back to the tab's
    // participantCount further down.
    val tabStateParticipantHolders = remember { mutableStateMapOf<Int, String>() }

    // getOrNull returns null for an index past the end of the tab list, so that tab has no info
    // and an empty contest id instead of throwing.
    val currentTabInfo = contestTabs.getOrNull(selectedTabIndex.intValue)
    val tabContestId = currentTabInfo?.contestId ?: ""

    // Re-runs whenever the selected tab or its contest id changes, including when the tab list
    // loads after the index was set; an empty id and "-1" skip the request.
    LaunchedEffect(selectedTabIndex.intValue, tabContestId) {
        val id = tabContestId
        if (id.isNotEmpty() && id != "-1") {
            viewModel.getUserCompetitionsData(id)
        }
    }

    // подписка на изменения userPositionState
    LaunchedEffect(userPositionFlow) {
        // This effect is keyed on the position value alone, so it runs when a new value arrives,
        // not on tab switches, and writes into whichever tab is selected at that moment; a zero
        // position or a tab id of "-1" leaves the field untouched.
        val rawValue = userPositionFlow
        if (userPositionFlow != 0 && tabContestId != "-1") {
            tabStateHolders[selectedTabIndex.intValue] = rawValue.toString()
        }
    }

    // при каждом изменении вкладки/данных пересчитываем contestTypesForCalc
    val contestTypesForCalc = remember(selectedTabIndex.intValue, currentTabInfo, contestTypesDefault) {
        // For a non-zero tab with a known type, the mechanics list is that single type, marked as
        // selected. If currentTabInfo is null, the safe call gives null, which differs from
        // CONTEST_UNKNOWN, so this branch runs and the type falls back to CONTEST6.
        // contestTypesDefault is a remember key so the else branch is queried again when the view
        // model's map emits.
        if (selectedTabIndex.intValue != 0 && currentTabInfo?.contestType != ContestType.CONTEST_UNKNOWN) {
            // вкладка конкурса с определённым типом
            val type = currentTabInfo?.contestType ?: ContestType.CONTEST6
            // Example: a tab of type CONTEST3 yields listOf(Triple("Точный счет", true,
            // CONTEST3)); any type not listed, including CONTEST6, gets the statistics label.
            val displayName = when (type) {
                ContestType.CONTEST1 -> "1X2"
                ContestType.CONTEST2 -> "Плей-офф"
                ContestType.CONTEST3 -> "Точный счет"
                ContestType.CONTEST4 -> "Кто забьет?"
                ContestType.CONTEST5 -> "Прогнозы с обоснованием"
                else -> "Прогнозы на статистику"
            }
            listOf(Triple(displayName, true, type))
        } else {
            // вкладка-калькулятор или конкурс неизвестного типа
            viewModel.getContestTypesForTab(selectedTabIndex.intValue)
        }
    }

    // Filling the parent gives the weighted spacer in CalculatorTabContent room to push the total
    // to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundGradient, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The place defaults to an empty string, which makes the total show "0" until a value is
        // typed or loaded.
        val currentPlaceState = tabStateHolders[selectedTabIndex.intValue] ?: ""
        // Participants resolve in order: the tab's stored text, then the tab's participantCount,
        // then "250". Example: an untouched tab with participantCount 1200 shows "1200", and with
        // no tab info it shows "250".
        val currentParticipantsState = tabStateParticipantHolders[selectedTabIndex.intValue]
            ?: currentTabInfo?.participantCount?.toString()
            ?: "250"

        // The tab row is hidden while the list is empty, but the content below still renders with
        // tab index 0.
        if (contestTabs.isNotEmpty()) {
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex.intValue,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.Transparent,
                contentColor = Color.White,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    if (selectedTabIndex.intValue < tabPositions.size) {
                        // The size check keeps the tabPositions lookup in range when the tab list
                        // is shorter than the selected index.
                        Box(
                            Modifier
                                .tabIndicatorOffset(tabPositions[selectedTabIndex.intValue])
                                .height(2.dp)
                                .padding(horizontal = 8.dp)
                                .background(tabIndicatorColor)
                        )
                    }
                },
                divider = { }
            ) {
                contestTabs.forEachIndexed { index, tab ->
                    val selected = selectedTabIndex.intValue == index
                    // A click only sets the index; the keyed effect, the remembered type list and
                    // the per-tab map lookups all react to that one change.
                    Tab(
                        selected = selected,
                        onClick = {
                            selectedTabIndex.intValue = index
                        },
                        text = {
                            CalculatorTabTitle(tab, selected)
                        },
                        interactionSource = remember { MutableInteractionSource() }
                    )
                }
            }
        }

        // The input callbacks write into the map entry of the tab selected at the time of the
        // edit. The dialog lambda ignores the list passed back from below and sends
        // contestTypesForCalc with the tab index. readOnly is false only on tab 0.
        CalculatorTabContent(
            isAuthorized = isAuthorized,
            placeInput = currentPlaceState,
            onPlaceInputChange = { tabStateHolders[selectedTabIndex.intValue] = it },
            participantsInput = currentParticipantsState,
            onParticipantsInputChange = { tabStateParticipantHolders[selectedTabIndex.intValue] = it },
            contestTypes = contestTypesForCalc,
            onContestTypeDialogShow = { onContestTypeDialogShow(contestTypesForCalc, selectedTabIndex.intValue) },
            onInfoDialogShow = onInfoDialogShow,
            onAuthClick = onAuthClick,
            readOnly = selectedTabIndex.intValue != 0
        )
    }
}

/**
 * The ColumnScope receiver makes weight available for the spacer that pins the divider and total
 * to the bottom, below an optional sign-in banner and three input cards.
 */
@Composable
private fun ColumnScope.CalculatorTabContent(
    isAuthorized: Boolean,
    placeInput: String,
    onPlaceInputChange: (String) -> Unit,
    participantsInput: String,
    onParticipantsInputChange: (String) -> Unit,
    contestTypes: List<Triple<String, Boolean, ContestType>>,
    onContestTypeDialogShow: (List<Triple<String, Boolean, ContestType>>) -> Unit,
    onInfoDialogShow: (BlockType) -> Unit,
    onAuthClick: () -> Unit,
    readOnly: Boolean = true
) {
    // Recomputed on each recomposition from the first type flagged true and the parsed place and
    // participant texts. Any exception shows "0": no flagged type makes first throw
    // NoSuchElementException, and empty or non-numeric text makes toInt throw
    // NumberFormatException. Example: an empty placeInput shows "0".
    val totalPoints = try {
        val selectedType = contestTypes.first { it.second }.third
        val place = placeInput.toInt()
        val participants = participantsInput.toInt()
        calculateLabel(selectedType, place, participants).toString()
    } catch (e: Exception) { "0" }
    val inputBackground = Color(0xFFF5F5F5)
    val buttonColor = Color(0xFF007AFF)

    // The banner appears only for signed-out users, and the cards and total still render below it.
    if (!isAuthorized) {
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0x260077EE),
                    RoundedCornerShape(16.dp)
                )
                .border(
                    width = 1.dp,
                    color = Color(0xFF0077EE),
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_star),
                            contentDescription = null
                        )
                    }

                    Spacer(modifier = Modifier.width(16.dp))

                    Column {
                        Text(
                            text = "Войдите в систему,",
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                lineHeight = 22.sp
                            )
                        )
                        Text(
                            text = "и мы покажем ваше место\nв конкурсе",
                            modifier = Modifier.padding(top = 4.dp),
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 22.sp
                            )
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Sign-in goes to the caller's onAuthClick; nothing here changes isAuthorized,
                // which updates only through the view model's flow.
                Button(
                    onClick = onAuthClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = buttonColor
                    ),
                    content = {
                        Text(
                            text = "Авторизоваться",
                            color = Color.White,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                lineHeight = 22.sp
                            )
                        )
                    }
                )
            }
        }
    }

    Spacer(modifier = Modifier.height(16.dp))

    // Используем параметр readOnly для всех полей
    CalculatorCard(
        title = "Ваше место",
        content = {
            CalculatorPlaceInput(
                placeInput = placeInput,
                onPlaceInputChange = onPlaceInputChange,
                inputBackground = inputBackground,
                readOnly = readOnly
            )
        },
        blockType = BlockType.PlaceType,
        onInfoDialogShow = onInfoDialogShow
    )

    Spacer(modifier = Modifier.height(12.dp))

    // The selector is given the same list that is sent to the dialog, so the selector and the
    // dialog show the same types.
    CalculatorCard(
        title = "Механика",
        content = {
            ContestTypeSelector(
                inputBackground = inputBackground,
                readOnly = readOnly,
                onContestTypeDialogShow = {
                    onContestTypeDialogShow(contestTypes)
                },
                contestTypes = contestTypes
            )
        },
        blockType = BlockType.ContestType,
        onInfoDialogShow = onInfoDialogShow
    )

    Spacer(modifier = Modifier.height(12.dp))

    // On read-only tabs this field shows the stored or tab-supplied count, and edits go through
    // onParticipantsInputChange into the per-tab map.
    CalculatorCard(
        title = "Количество участников",
        content = {
            CustomInputField(
                label = "Укажите количество",
                value = participantsInput,
                onValueChange = onParticipantsInputChange,
                color = inputBackground,
                readOnly = readOnly
            )
        },
        blockType = BlockType.ParticipantType,
        onInfoDialogShow = onInfoDialogShow
    )

    // Takes all vertical space left in the column, which needs a bounded height from the parent.
    Spacer(modifier = Modifier.weight(1f))

    // A box 1dp tall serves only as a canvas for a dashed rule drawn along its top edge.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .drawWithContent {
                drawCircle(Color.Transparent)
                // Рисуем простую пунктирную линию
                val dashColor = Color.White.copy(alpha = 0.6f)
                val lineStartPoint = Offset(0f, 0f)
                val lineEndPoint = Offset(size.width, 0f)

                // Dash intervals are in pixels, 10 drawn and 10 skipped, and phase 0 starts the
                // pattern with a dash at the left edge.
                drawLine(
                    color = dashColor,
                    start = lineStartPoint,
                    end = lineEndPoint,
                    strokeWidth = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )
            }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows the computed total, which is "0" whenever the calculation failed.
        Text(
            text = totalPoints,
            color = Color.White,
            fontSize = 36.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "Итого очков",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
