// Stands in for the bundled emulator package me.magnum.melonds.ui.common: the layout view
package me.magnum.melonds.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import javax.inject.Inject
import me.magnum.melonds.impl.ScreenUnitsConverter

open class LayoutView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @Inject lateinit var screenUnitsConverter: ScreenUnitsConverter
}
