/*
 * Turns a per-item content-type function into a lookup by index over items.
 */
package com.norsaza.videogame.ui.screen

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
