// Stands in for the bundled emulator package me.magnum.melonds.ui.layouteditor: the layout editor screens
package me.magnum.melonds.ui.layouteditor

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.picasso.Picasso
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.common.Schedulers
import me.magnum.melonds.domain.repositories.BackgroundRepository
import me.magnum.melonds.domain.repositories.LayoutsRepository
import me.magnum.melonds.impl.DefaultLayoutProvider
import me.magnum.melonds.impl.ScreenUnitsConverter

class LayoutBackgroundsDialog : Fragment() {
    @Inject lateinit var schedulers: Schedulers
}

class LayoutEditorActivity : ComponentActivity() {
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var screenUnitsConverter: ScreenUnitsConverter
}

/**
 * It ignores all five arguments and has no members, so unlike the real editor's view model it
 * holds no layout.
 */
@HiltViewModel
class LayoutEditorViewModel @Inject constructor(
    layoutsRepository: LayoutsRepository,
    backgroundRepository: BackgroundRepository,
    defaultLayoutProvider: DefaultLayoutProvider,
    schedulers: Schedulers,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
