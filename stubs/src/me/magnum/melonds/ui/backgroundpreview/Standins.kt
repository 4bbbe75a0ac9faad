// Stands in for the bundled emulator package me.magnum.melonds.ui.backgroundpreview: the background preview screen
package me.magnum.melonds.ui.backgroundpreview

import androidx.activity.ComponentActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import me.magnum.melonds.impl.BackgroundThumbnailProvider

class BackgroundPreviewActivity : ComponentActivity() {
    @Inject lateinit var backgroundThumbnailProvider: BackgroundThumbnailProvider
    @Inject lateinit var picasso: Picasso
}
