/*
 * Renders the body of a download warning dialog in Compose: a scrolling message built from three
 * string resources around one tappable site name, then three choice buttons. The caller supplies
 * the UriHandler that the link tap uses and one callback per button. The class keeps no state of
 * its own and leaves what each choice does to those callbacks.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norsaza.videogame.ui.theme.linkBlue
import com.gameemu.classic.R

/** ROM 下载警告内容（Material3 + 可点击 romsmania 链接） */
class DownloadRomDialogContent(
    val onAgree: () -> Unit,
    val dirty: Int,
    val uriHandler: UriHandler,
    val onDisAgree: () -> Unit,
    val onAgreeNotShow: () -> Unit,
) {
    /**
     * Lets the instance be called like a composable function; it only delegates to content, so
     * both render the same tree.
     */
    @Composable
    operator fun invoke() {
        content()
    }

    @Composable
    fun content() {
        // Keeps the dialog body between 280 and 560 dp wide, with 24 dp of padding on every side.
        Column(
            modifier = Modifier
                .sizeIn(minWidth = 280.dp, maxWidth = 560.dp)
                .padding(PaddingValues(24.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the agree buttons agree; a tap on the text opens at most its link.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                val annotatedMessage: AnnotatedString = buildAnnotatedString {
                    // The site name is spliced in literally, so the indexOf below never returns
                    // -1. The space before the line break stays part of the plain text.
                    val linkText: String =
                        "${stringResource(R.string.user_agreement1)}romsmania.cc \n${stringResource(R.string.user_agreement2)}${stringResource(R.string.user_agreement3)}"
                    // The link range starts at the first occurrence of the name. For example, if
                    // user_agreement1 is 10 characters, linkStart is 10 and linkEnd is 22, since
                    // the name is 12 characters.
                    val linkStart: Int = linkText.indexOf("romsmania.cc")
                    val linkEnd: Int = linkStart + "romsmania.cc".length
                    append(linkText)
                    // Greys the whole message first. The link style is added after it, so over the
                    // link range its colour and underline win.
                    addStyle(
                        SpanStyle(color = MaterialTheme.colorScheme.outline),
                        0,
                        linkText.length
                    )
                    addStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.linkBlue,
                            textDecoration = TextDecoration.Underline
                        ),
                        linkStart,
                        linkEnd
                    )
                    // Tags the same range with the target address under the "URL" key, which the
                    // click handler looks up by offset.
                    addStringAnnotation(
                        "URL",
                        "https://romsmania.cc/",
                        linkStart,
                        linkEnd
                    )
                }
                // A tap looks up URL annotations at exactly the tapped character offset. Outside
                // the link the list is empty and nothing happens; inside it, the stored address
                // goes to the caller's UriHandler.
                ClickableText(
                    text = annotatedMessage,
                    style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 24.sp),
                    onClick = { offset ->
                        annotatedMessage.getStringAnnotations("URL", offset, offset)
                            .firstOrNull()
                            ?.let { uriHandler.openUri(it.item) }
                    }
                )
                Spacer(Modifier.size(16.dp))
                // The buttons sit inside the scrolling column, so they scroll with a long message.
                // SpaceBetween puts disagree and agree-not-show at the edges, with agree between
                // them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    TextButton(onClick = { onDisAgree() }) {
                        Text(stringResource(R.string.disagree))
                    }
                    TextButton(onClick = { onAgree() }) {
                        Text(stringResource(R.string.agree))
                    }
                    TextButton(onClick = { onAgreeNotShow() }) {
                        Text(stringResource(R.string.agree_not_show))
                    }
                }
            }
        }
    }
}
