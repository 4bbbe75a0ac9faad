/*
 * Two full-screen placeholder composables that share one layout: a centred column holding the same
 * placeholder image and a title-styled message. ErrorScreen shows a message supplied by the
 * caller, plus a Retry button that calls the caller's onRetry. EmptyScreen shows a fixed string
 * resource and offers no action. Each reports a screen view under its own name through
 * trackScreenView.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.ui.trackScreenView
import com.gameemu.classic.R

/**
 * Holds no state of its own; what Retry does depends entirely on the onRetry lambda passed in.
 */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, error: String, onRetry: () -> Unit) {
    trackScreenView("ErrorScreen")
    // fillMaxSize is chained onto the caller's modifier, so the caller's settings still apply.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.img_holder_empty_style1),
            contentDescription = null,
            modifier = Modifier.padding(4.dp)
        )
        Text(
            text = error,
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        // The label is a fixed "Retry" literal, unlike EmptyScreen's message, which comes from a
        // string resource.
        Button(onClick = { onRetry() }, modifier = Modifier.padding(horizontal = 8.dp)) {
            androidx.compose.material3.Text(text = "Retry")
        }
    }
}

@Composable
fun EmptyScreen(modifier: Modifier = Modifier) {
    trackScreenView("EmptyScreen")
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.img_holder_empty_style1),
            contentDescription = null,
            modifier = Modifier.padding(4.dp)
        )
        // Reading the text from R.string.no_item lets it follow the app's resource localisation.
        Text(
            text = stringResource(R.string.no_item),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
    }
}
