/*
 * Keeps fixed composable lambdas for the remove-ads purchase result: a view that loads a success
 * animation asset, puts localized thank-you and success strings into its first two text layers and
 * plays it, a close icon, and an empty slot. The animation and the icon are public, while the
 * empty slot stays private to this file.
 */
package com.norsaza.videogame.ui.screen

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.gameemu.classic.R
import org.libpag.PAGFile
import org.libpag.PAGText
import org.libpag.PAGView

/**
 * Plays the remove-ads success animation once, in a square box: at 360dp wide it is also 360dp tall.
 */
val removeAdsSuccessAnimation = @Composable {
    // The PAGView fills the AndroidView, whose modifier sets the width from the parent and the
    // height through the 1:1 aspect ratio.
    AndroidView(
        factory = { context ->
            PAGView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Reads a different asset than the coin screen but follows the same
                // text-replacement steps.
                val pagFile = PAGFile.Load(context.assets, "new_user_common_sign_success.pag")
                setComposition(pagFile)
                // Text layers are changed only when the file loaded and has any; otherwise the
                // composition is set as it is, without the replacements.
                if (pagFile != null && pagFile.numTexts() > 0) {
                    val textData1: PAGText = pagFile.getTextData(0)
                    textData1.text = context.getString(R.string.thanks_no_ads_any_more)
                    pagFile.replaceText(0, textData1)

                    val textData2: PAGText = pagFile.getTextData(1)
                    textData2.text = context.getString(R.string.buy_coin_success)
                    pagFile.replaceText(1, textData2)
                }
                addListener(object : PAGView.PAGViewListener {
                    override fun onAnimationStart(view: PAGView?) {
                    }

                    override fun onAnimationEnd(view: PAGView?) {
                    }

                    override fun onAnimationCancel(view: PAGView?) {
                    }

                    override fun onAnimationRepeat(view: PAGView?) {
                    }

                    override fun onAnimationUpdate(view: PAGView?) {
                    }

                })
                repeatCount = 1
                play()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    )
}

/**
 * Same drawable and tint as the coin screen's close icon, but declared public.
 */
val buyVipCloseIcon = @Composable {
    Icon(
        painter = painterResource(R.drawable.icon_dq_recharge_prize_close_dialog),
        contentDescription = null,
        modifier = Modifier,
        tint = MaterialTheme.colorScheme.onSurface
    )
}

private val buyVipEmptyContent = @Composable {}
