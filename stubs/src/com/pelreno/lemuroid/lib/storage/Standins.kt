// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.storage: the storage types
package com.pelreno.lemuroid.lib.storage

import android.net.Uri

class BaseStorageFile(
    val name: String,
    val size: Long,
    val uri: Uri,
    val path: String?,
)

class DirectoriesManager

interface StorageProvider

class StorageProviderRegistry
