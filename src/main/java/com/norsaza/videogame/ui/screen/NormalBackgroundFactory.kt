/*
 * Builds a PAGView that fills its RelativeLayout parent and plays the bg_normal.pag animation from
 * the app assets; callers use it as a view factory that takes a Context.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import android.widget.RelativeLayout
import org.libpag.PAGFile
import org.libpag.PAGView

internal object NormalBackgroundFactory : Function1<Context, PAGView> {
    override fun invoke(ctx: Context): PAGView {
        return PAGView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            // The asset is loaded again on each call, so every created view gets its own
            // composition.
            val pagFile = PAGFile.Load(ctx.assets, "bg_normal.pag")

            setComposition(pagFile)
            // In libpag, a repeat count of 0 makes the animation loop forever.
            repeatCount = 0
            play()
        }
    }
}
