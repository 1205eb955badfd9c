/*
 * Shows a single-line numeric text field whose text belongs to the caller. Each edit is filtered
 * to digits before it reaches onValueChange, and the field changes only when the caller passes
 * back a new value. The container takes the given color whether focused or not, the indicator line
 * is transparent, and read-only mode drops the label.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    color: Color,
    readOnly: Boolean = false
) {
    // Passes the new value on only when it consists of digits
    val onValueChangeDigits = remember(onValueChange) {
        { newValue: String ->
            if (newValue.all { it.isDigit() }) {
                // An empty string passes the check, since all is true on empty input, so the field
                // can be cleared; an edit such as "12a" is dropped and the old value stays shown.
                onValueChange(newValue)
            }
        }
    }

    // NumberPassword only picks the keyboard; no visual transformation is set, so the digits stay
    // visible.
    TextField(
        value = value,
        onValueChange = onValueChangeDigits,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        readOnly = readOnly,
        label = if (!readOnly) {
            {
                Text(
                    text = label,
                    color = Color(0xFF676D79),
                    fontSize = 11.sp
                )
            }
        } else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            focusedContainerColor = color,
            unfocusedContainerColor = color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = Color.Gray,
            unfocusedLabelColor = Color.Gray
        )
    )
}
