// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.storage: the storage types
package com.pelreno.lemuroid.lib.storage

import android.content.Context
import android.net.Uri
import java.io.File

class BaseStorageFile(
    val name: String,
    val size: Long,
    val uri: Uri,
    val path: String?,
)

class DirectoriesManager(private val appContext: Context) {
    // where the cores look for BIOS and asset files
    fun getSystemDirectory(): File = File(appContext.filesDir, "system").apply { mkdirs() }
}

interface StorageProvider

class StorageProviderRegistry
