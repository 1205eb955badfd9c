/*
 * Shows a modal dialog where the user picks one contest mechanic from a fixed list of labeled
 * options, and hands the choice back only when the confirm card is tapped. SelectMechDialog holds
 * the pending choice in saveable local state, seeded from the passed pair, while RadioButtonGroup
 * draws the options and reports taps that overwrite that state. Dismissing calls onDismiss and
 * never reaches selectType, so the caller's value changes only on confirm.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.blue500
import ru.syvevo.uiCompose.theme.gray100
import ru.syvevo.uiCompose.theme.gray500
import ru.syvevo.uiCompose.utils.simpleClickable

/**
 * selectType gets the pending pair on confirm, but the dialog stays shown while composed, so
 * hiding it is up to the caller's callbacks.
 */
@Composable
fun SelectMechDialog(
    type: Pair<String, ContestType>,
    onDismiss: () -> Unit,
    selectType: (Pair<String, ContestType>) -> Unit
) {
    // With no keys, rememberSaveable keeps the first value it sees, so a new type from the caller
    // does not reset the pending choice while the dialog stays in composition.
    var selectedOption by rememberSaveable { mutableStateOf(type) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Card(
                modifier = Modifier
                    .simpleClickable(
                        onClick = {
                            selectType(selectedOption)
                        }
                    )
                    .height(Spaces.space60)
                    .fillMaxWidth()
                    .padding(horizontal = Spaces.space16, vertical = Spaces.space12),
                shape = RoundedCornerShape(Spaces.space8),
                backgroundColor = blue500
            ) {

            }
        },
        title = {

        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Labels are read from resources on each recomposition; the last two entries share
                // ContestType.CONTEST5 but remain separate options because their labels differ.
                val list = listOf(
                    Pair(stringResource(id = R.string.select_mech_type_1), ContestType.CONTEST1),
                    Pair(stringResource(id = R.string.select_mech_type_2), ContestType.CONTEST2),
                    Pair(stringResource(id = R.string.select_mech_type_3), ContestType.CONTEST3),
                    Pair(stringResource(id = R.string.select_mech_type_4), ContestType.CONTEST4),
                    Pair(stringResource(id = R.string.select_mech_type_5), ContestType.CONTEST5),
                    Pair(stringResource(id = R.string.select_mech_type_6), ContestType.CONTEST5),
                )

                RadioButtonGroup(
                    options = list,
                    selectedOption = selectedOption,
                    onOptionSelected = { option -> selectedOption = option }
                )
            }
        },
        shape = RoundedCornerShape(Spaces.space20)
    )
}

@Composable
fun RadioButtonGroup(
    options: List<Pair<String, ContestType>>,
    selectedOption: Pair<String, ContestType>,
    onOptionSelected: (Pair<String, ContestType>) -> Unit
) {
    // One row per option, in list order; the group holds no state and shows whatever
    // selectedOption the caller passes back.
    options.forEach { option ->
        Row(
            modifier = Modifier
                .padding(vertical = Spaces.space4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.first,
                modifier = Modifier
                    .padding(start = Spaces.space8)
            )

            // The weighted empty Box takes the leftover row width, pushing the radio button to the
            // trailing edge.
            Box(Modifier.weight(1f)) { }

            // Pairs are compared whole, so label and type must both match; a passed type whose
            // label differs from the resource text, as after a locale change, leaves every button
            // unselected.
            RadioButton(
                selected = option == selectedOption,
                onClick = { onOptionSelected(option) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = blue500,
                    unselectedColor = gray500,
                    disabledColor = gray100
                )
            )
        }
    }
}
