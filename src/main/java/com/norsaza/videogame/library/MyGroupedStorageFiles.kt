package com.norsaza.videogame.library

import androidx.documentfile.provider.DocumentFile

/** A scanned game: its ROM file and the data files that belong with it. */
class MyGroupedStorageFiles(
    val primaryFile: DocumentFile,
    val dataFiles: List<DocumentFile>,
)
