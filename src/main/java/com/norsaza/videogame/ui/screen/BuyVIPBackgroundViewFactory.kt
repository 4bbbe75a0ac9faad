/*
 * Builds the image view that shows the VIP purchase background, for callers that need a view
 * factory taking a Context.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.gameemu.classic.R

object BuyVIPBackgroundViewFactory : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView =
        ImageView(ctx).apply {
            // The layout params fill the parent in both directions, which assumes the parent is a
            // RelativeLayout.
            layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // FIT_XY stretches the drawable to fill the view and ignores its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.bg_buy_vip)
        }
}
