/*
 * Declares no members; all behaviour comes from the generated Hilt_MyScanRomsActivity base.
 */
package com.norsaza.videogame.ui

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MyScanRomsActivity : Hilt_MyScanRomsActivity()
