package com.norsaza.videogame.data

/**
 * Setters are private, so values arrive only through reflection such as JSON parsing. Every field
 * but content (empty) stays null until then.
 */
class Page<T> {
    var totalPages: Int? = null
        private set
    var totalElements: Int? = null
        private set
    var last: Boolean? = null
        private set
    var number: Int? = null
        private set
    private var size: Int? = null
    private var first: Boolean? = null
    private var empty: Boolean? = null
    var content: List<T> = emptyList()
        private set


    override fun toString(): String {
        return "Page(totalPages=$totalPages, totalElements=$totalElements, last=$last, number=$number, size=$size, first=$first, empty=$empty)"
    }

}
