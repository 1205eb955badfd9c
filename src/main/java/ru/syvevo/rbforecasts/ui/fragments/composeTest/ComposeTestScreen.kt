/*
 * Shows a label and two buttons: one sets a fixed label text, and the other calls the view model's
 * onClick and counts presses, after which the label mirrors the model's latest event value.
 */
package ru.syvevo.rbforecasts.ui.fragments.composeTest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import org.koin.androidx.compose.koinViewModel

@Composable
fun MyComposeTestScreen(
    model: ComposeTestViewModel = koinViewModel()
) {
    // Holds an empty string until the event stream emits.
    val state = model.event.collectAsState("")
    val label = remember { mutableStateOf("Click") }
    val clicks = remember { mutableStateOf(0) }
    // Reruns whenever the click count or the event value changes; the clicks > 0 guard stops the
    // empty initial value from replacing the label before the first view-model click.
    LaunchedEffect(clicks.value, state.value) {
        if (clicks.value > 0) {
            label.value = state.value.toString()
        }
    }

    Box(
        contentAlignment = Alignment.Center
    ) {
        Column {
            Text(label.value)
            Button(onClick = {
                label.value = "supper Mazafaka"
            }) {
                Text("Click me")
            }
            Button(onClick = {
                model.onClick()
                clicks.value++
            }) {
                Text("Click me viewModel")
            }
        }
    }
}
