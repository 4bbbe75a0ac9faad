/*
 * Builds a settings screen with Jetpack Compose, plus the confirmation dialogs its rows open.
 * SettingScreen reads the profile view model's UI state as Compose state, so a change in the
 * signed-in user re-runs the layout and shows or hides the account rows. Each row's click hands
 * the current Context to one of the three top-level functions. Each function builds a platform
 * AlertDialog on the activity and calls the view model or the URI handler only from the positive
 * button. The title text and BackKey are stacked in the same Box over the scrolling column.
 */
package com.norsaza.videogame.ui.screen

import android.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.MainActivity
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.theme.isLight
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.gameemu.classic.R

@Composable
fun SettingScreen(
    modifier: Modifier = Modifier,
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    vm: ProfileViewModel
) {
    val handler = LocalUriHandler.current
    // trackScreenView is called directly in the composable body, not inside an effect, so it runs
    // again on every recomposition of SettingScreen, for example each time uiState emits.
    trackScreenView("SettingScreen")
    val context = LocalContext.current
    // collectAsState subscribes while this composable is in composition; each new value of uiState
    // triggers recomposition, and userInfo is re-read from the latest state.
    val uiState by vm.uiState.collectAsState()
    val userInfo = uiState.userInfo

    // Children of this Box are drawn in declaration order at the top-start corner, so the later
    // title Text and BackKey sit on top of the scrolling column rather than pushing it down.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Leaves 88dp of empty space at the top of the scroll content so the first row starts
            // below the overlaid title and back key instead of under them.
            Spacer(modifier = Modifier.size(88.dp))

            // The light theme uses the plain surface color; otherwise
            // surfaceColorAtElevation(1.dp) gives the tinted surface of a 1dp-elevated container.
            // The same expression is repeated for each section below.
            Column(
                modifier = Modifier
                    .background(if (isLight()) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onManageSubs(context, handler) }
                        .padding(horizontal = 32.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        text = stringResource(id = R.string.manage_subs),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.biligame_arrow_right_ic_grey),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .size(24.dp),
                    )
                }
            }

            Divider()

            // Account actions are only shown to a signed-in user
            if (userInfo != null) {
                Column(
                    modifier = Modifier
                        .background(if (isLight()) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSignOut(context, vm) }
                            .padding(horizontal = 32.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(8.dp),
                            text = stringResource(id = R.string.sign_out),
                            color = MaterialTheme.colorScheme.errorContainer,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Image(
                            painter = painterResource(id = R.drawable.biligame_arrow_right_ic_grey),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .size(24.dp),
                        )
                    }
                }
                // Separates the sign-out and delete sections; both lie inside the userInfo check,
                // so neither appears for a signed-out user.
                Divider()
                Column(
                    modifier = Modifier
                        .background(if (isLight()) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onDeleteUserAccount(context, vm) }
                            .padding(horizontal = 32.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(8.dp),
                            text = stringResource(id = R.string.delete_user_account),
                            color = MaterialTheme.colorScheme.errorContainer,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Image(
                            painter = painterResource(id = R.drawable.biligame_arrow_right_ic_grey),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .size(24.dp),
                        )
                    }
                }
            }
        }

        // Declared after the Column, the title is laid over the top of the scroll area; it spans
        // the full width with centered text, and its top padding is added on top of the status-bar
        // inset.
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .statusBarsPadding(),
            text = stringResource(id = R.string.settings),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )

        // BackKey is the last child of the Box, so it is drawn above both the title and the list.
        BackKey(actions = actions)
    }
}

/**
 * Shows a confirmation dialog for signing out; ProfileViewModel.signOut runs only from the
 * positive button, and Cancel just closes the dialog. The context must resolve to a MainActivity,
 * otherwise the cast throws before any dialog is built.
 */
fun onSignOut(context: Context, model: ProfileViewModel) {
    val activity = context.getActivity() as MainActivity
    AlertDialog.Builder(activity)
        .setPositiveButton(context.getString(R.string.sign_out)) { dialog, _ ->
            model.signOut(context)
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .apply {
            // The title and message are set on the created dialog rather than on the builder, and
            // both are applied before show() opens it.
            setTitle(context.getString(R.string.sign_out))
            setMessage(context.getString(R.string.sign_out_desc))
            show()
        }
}

/**
 * Follows the same flow as onSignOut with the delete labels; deleteUserAccount is called only when
 * the user presses the positive button, so a cancelled or dismissed dialog never reaches it.
 */
fun onDeleteUserAccount(context: Context, model: ProfileViewModel) {
    val activity = context.getActivity() as MainActivity
    AlertDialog.Builder(activity)
        .setPositiveButton(context.getString(R.string.delete)) { dialog, _ ->
            model.deleteUserAccount(context)
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .apply {
            setTitle(context.getString(R.string.delete_user_account))
            setMessage(context.getString(R.string.delete_user_account_desc))
            show()
        }
}

// Asks for confirmation, then opens the Play Store subscriptions page
fun onManageSubs(context: Context, handler: UriHandler) {
    // This handler has the same precondition as the other two: the context must resolve to a
    // MainActivity or the cast throws.
    val activity = context.getActivity() as MainActivity
    AlertDialog.Builder(activity)
        .setPositiveButton(context.getString(R.string.continue_download)) { dialog, _ ->
            handler.openUri("https://play.google.com/store/account/subscriptions")
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .apply {
            setTitle(context.getString(R.string.manage_subs))
            setMessage(context.getString(R.string.manage_subs_desc))
            show()
        }
}
