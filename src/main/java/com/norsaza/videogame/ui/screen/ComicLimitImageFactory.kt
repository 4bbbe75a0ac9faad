/*
 * Builds an ImageView that fills its RelativeLayout parent and shows the comic limit card
 * background; callers use it as a view factory that takes a Context.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.gameemu.classic.R

internal object ComicLimitImageFactory : Function1<Context, ImageView> {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // FIT_END keeps the image's aspect ratio and aligns it to the end (bottom or right) of
            // the view.
            scaleType = ImageView.ScaleType.FIT_END
            setImageResource(R.drawable.ic_comic_limit_card_content_bg)
        }
    }
}
