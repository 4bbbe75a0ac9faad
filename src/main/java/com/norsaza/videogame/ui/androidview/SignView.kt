/*
 * Plays a sign-in animation from the bundled sign_mine_page.pag asset once, as soon as the view is
 * created. The init block inflates the layout and stretches the PAGView to fill this view. It then
 * blanks the file's first text layer and swaps image slot 1 for the trans_bg drawable. Only after
 * that does it hand the file to the view and start playback.
 */
package com.norsaza.videogame.ui.androidview

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RelativeLayout
import com.gameemu.classic.R
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

/**
 * 签到 View
 */
class SignView @JvmOverloads constructor(
    context: Context,
) : RelativeLayout(context) {

    init {
        View.inflate(context, R.layout.sign_view, this)
        val pagView: PAGView = findViewById(R.id.pv)!!
        pagView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        val pagFile: PAGFile? = PAGFile.Load(context.assets, "sign_mine_page.pag")
        // If the load returns null, the edits are skipped and setComposition still receives null.
        if (pagFile != null && pagFile.numTexts() > 0) {
            val data: PAGText = pagFile.getTextData(0)
            data.text = ""
            pagFile.replaceText(0, data)
            val image: PAGImage = PAGImage.FromBitmap(
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.trans_bg
                )
            )
            pagFile.replaceImage(1, image)
        }
        pagView.setComposition(pagFile)
        pagView.setRepeatCount(1)
        pagView.play()
    }

}
