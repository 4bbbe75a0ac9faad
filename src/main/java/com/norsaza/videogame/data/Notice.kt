/*
 * Serializable type with private id, title and content and no accessors.
 */
package com.norsaza.videogame.data

import java.io.Serializable

class Notice: Serializable {
    private var id = 0L
    private var title: String = ""
    private var content: String = ""


}
