/*
 * Takes a clicked character offset and opens the first "URL" annotation covering it through the
 * UriHandler. An offset with no such annotation does nothing.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class LinkClickHandler(
    private val annotatedLinkString: AnnotatedString,
    private val uriHandler: UriHandler
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        annotatedLinkString.getStringAnnotations(
            tag = "URL",
            start = it,
            end = it
        )
            .firstOrNull()?.let { annotation ->
                uriHandler.openUri(annotation.item)
            }
    }

}
