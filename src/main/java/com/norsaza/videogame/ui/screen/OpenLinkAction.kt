/*
 * Handles a tap on linked text: for the tapped character offset, it takes the first annotation
 * tagged URL that covers that offset and opens its value with the UriHandler.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import kotlin.collections.firstOrNull

class OpenLinkAction(
    private val mAnnotatedLinkString: AnnotatedString,
    private val mUriHandler: UriHandler,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A tap outside every URL annotation gives an empty list, so firstOrNull returns null and
        // nothing opens.
        mAnnotatedLinkString
            .getStringAnnotations("URL", offset, offset)
            .firstOrNull()?.let { annotation ->
                mUriHandler.openUri(annotation.item)
            }
    }
}
