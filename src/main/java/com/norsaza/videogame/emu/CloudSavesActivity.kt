package com.norsaza.videogame.emu

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class CloudSavesActivity : Hilt_CloudSavesActivity()
