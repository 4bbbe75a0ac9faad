/*
 * Draws the About page in Compose. A scrolling column stacks the logo, the app name and a fixed
 * version label, followed by two text links. The links open the terms and privacy pages through
 * the platform URI handler. A back control from BackKey sits over the column inside the same Box,
 * and each composition reports a screen view through trackScreenView.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.theme.getLinkBlue
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.gameemu.classic.R

/**
 * Reads actions only to hand them to BackKey. The Box's status-bar and navigation-bar padding
 * keeps all content clear of the system bars.
 */
@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType
) {
    // CompositionLocals can only be read during composition, so the handler is captured here and
    // used later inside the click lambdas.
    val uriHandler = LocalUriHandler.current
    trackScreenView(screenName = "AboutScreen")
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.size(88.dp))

            Image(
                painterResource(R.drawable.logo),
                null,
                Modifier.size(72.dp)
            )
            Spacer(modifier = Modifier.size(8.dp))
            // This text's own 8dp top padding adds to the 8dp spacer above it, giving 16dp between
            // the logo and the name.
            Text(
                text = stringResource(id = R.string.app_name),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )
            // The version is a literal string, so it is not read from the installed package at
            // runtime.
            Text(
                text = "Version 2.2.2",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Because clickable comes before padding, the 8dp padding counts as part of each
                // link's tap area.
                Text(
                    text = stringResource(id = R.string.terms_of_service),
                    modifier = Modifier
                        .clickable { uriHandler.openUri("https://app.example/terms_of_service.html") }
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.getLinkBlue(),
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = stringResource(id = R.string.privacy_policy),
                    modifier = Modifier
                        .clickable { uriHandler.openUri("https://app.example/policy.html") }
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.getLinkBlue(),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
        }

        // Emitted after the Column, so the Box draws it on top, placed at the top-start corner by
        // contentAlignment.
        BackKey(actions)

    }

}
