/*
 * Hosts a PAG animation in Compose through AndroidView. The factory builds a PAGView, loads an
 * animation from the app's assets, puts localized strings into its first two text layers and plays
 * it. When playback ends, the caller's onDismiss runs, so the caller decides when to remove this
 * composable. The host is full width and square.
 */
package com.norsaza.videogame.ui.screen

import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.gameemu.classic.R

import org.libpag.PAGFile
import org.libpag.PAGView

@Composable
fun SignSuccessAnimation(onDismiss: () -> Unit) {
    AndroidView(
        factory = { ctx ->
            PAGView(ctx).apply {
                // These layout params fill the AndroidView host, and the modifier below sizes that
                // host as a square.
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val pagFile = PAGFile.Load(ctx.assets, "new_user_yue_point_sign_success.pag")
                setComposition(pagFile)
                // The null check covers a failed load; the text layers are replaced only when the
                // file loaded and has text, otherwise the built-in text plays.
                if (pagFile != null && pagFile.numTexts() > 0) {
                    val textData1 = pagFile.getTextData(0)
                    // The changed text data must be passed back through replaceText before the
                    // layer shows the new string.
                    textData1.text = ctx.getString(R.string.coins_exchange_coupons)
                    pagFile.replaceText(0, textData1)
                    val textData2 = pagFile.getTextData(1)
                    textData2.text = ctx.getString(R.string.sign_success)
                    pagFile.replaceText(1, textData2)
                }
                addListener(object : PAGView.PAGViewListener {
                    override fun onAnimationStart(view: PAGView) {}
                    // Only the end of playback dismisses; the cancel handler is empty, so a
                    // cancelled animation never calls onDismiss.
                    override fun onAnimationEnd(view: PAGView) {
                        onDismiss()
                    }

                    override fun onAnimationCancel(view: PAGView) {
                    }

                    override fun onAnimationRepeat(view: PAGView) {
                    }

                    override fun onAnimationUpdate(view: PAGView) {
                    }
                })
                // A repeat count of 1 plays the animation through a single time instead of
                // looping, after which onAnimationEnd fires.
                setRepeatCount(1)
                play()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    )
}
