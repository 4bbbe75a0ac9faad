/*
 * Builds a Coil disk cache in an image_cache folder under the app cache directory, capped at 2% of
 * disk space.
 */
package com.norsaza.videogame.ui

import coil.disk.DiskCache

import com.norsaza.videogame.MyApp

private object GameImageDiskCacheProvider : (() -> DiskCache) {
    override fun invoke(): DiskCache = DiskCache.Builder()
        .directory(MyApp.instance.cacheDir.resolve("image_cache"))
        .maxSizePercent(0.02)
        .build()
}
