/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.norsaza.videogame.data.source

class MyDownloadException(msg: String): RuntimeException(msg)
