// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.library.metadata: the game metadata model and provider
package com.pelreno.lemuroid.lib.library.metadata

class GameMetadata(
    val name: String?,
    val thumbnail: String?,
    val system: String?,
)

class GameMetadataProvider
