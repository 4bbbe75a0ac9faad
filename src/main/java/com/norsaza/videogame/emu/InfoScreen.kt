/*
 * Draws a stateless full-screen page from its arguments alone, for CloudSavesActivity and
 * LemSettingActivity. It changes only when a caller recomposes it with new values.
 */
package com.norsaza.videogame.emu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The plain screen of the activities around the emulator: a title, lines of text, an optional button. */
@Composable
fun InfoScreen(title: String, lines: List<String>, buttonText: String? = null, onButton: () -> Unit = {}) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Children sit 8 dp apart inside a 16 dp margin. An empty lines list leaves just the
        // title.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, style = MaterialTheme.typography.headlineSmall)
            lines.forEach { Text(text = it) }
            // The button appears only for a non-null label, so onButton is never reachable without
            // one.
            if (buttonText != null) {
                Button(onClick = onButton) { Text(text = buttonText) }
            }
        }
    }
}
