package com.norsaza.videogame.ui.screen

// Default for items that give no content type
object NullItemKey : (Any?) -> Any? {
    /**
     * Always returns null, whatever item is passed, including null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
