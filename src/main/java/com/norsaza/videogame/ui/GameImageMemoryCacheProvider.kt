package com.norsaza.videogame.ui

import coil.memory.MemoryCache

import com.norsaza.videogame.MyApp

/**
 * Each call builds a fresh cache; invoke once and share the result.
 */
private object GameImageMemoryCacheProvider : (() -> MemoryCache) {
    override fun invoke(): MemoryCache = MemoryCache.Builder(MyApp.instance)
        // Set the max size to 25% of the app's available memory.
        .maxSizePercent(0.25)
        .build()
}
