package com.norsaza.videogame.util

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import dagger.Lazy

/**
 * The app's helper on the way to the bundled multi-system emulator (AppModule provides
 * the single instance); its work comes with the emulator-side issue.
 */
class LemUtils(
    private val retrogradeDb: RetrogradeDatabase,
    private val gameMetadataProvider: Lazy<GameMetadataProvider>,
)
