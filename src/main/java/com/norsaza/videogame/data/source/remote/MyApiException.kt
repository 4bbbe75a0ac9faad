/*
 * Unchecked exception whose only content is an optional message.
 */
package com.norsaza.videogame.data.source.remote

class MyApiException(msg: String?) : RuntimeException(msg)
