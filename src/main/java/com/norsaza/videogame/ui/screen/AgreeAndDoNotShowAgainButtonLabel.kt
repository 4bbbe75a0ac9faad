/*
 * Holds a reusable button label whose text comes from the agree-and-do-not-show-again string
 * resource.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gameemu.classic.R

/**
 * The top-level val passes the same lambda instance on every recomposition.
 */
internal val agreeAndDoNotShowAgainButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.agree_and_do_not_show_again))
}
