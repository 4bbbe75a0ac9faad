// Stands in for the bundled emulator package me.magnum.melonds.ui.backgrounds: the backgrounds screen
package me.magnum.melonds.ui.backgrounds

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.picasso.Picasso
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.common.Schedulers
import me.magnum.melonds.common.UriPermissionManager
import me.magnum.melonds.domain.repositories.BackgroundRepository
import me.magnum.melonds.impl.BackgroundThumbnailProvider

class BackgroundsActivity : ComponentActivity() {
    @Inject lateinit var backgroundThumbnailProvider: BackgroundThumbnailProvider
    @Inject lateinit var picasso: Picasso
}

/**
 * It keeps none of its arguments and has no members, so unlike the real view model it lists no
 * backgrounds.
 */
@HiltViewModel
class BackgroundsViewModel @Inject constructor(
    backgroundRepository: BackgroundRepository,
    uriPermissionManager: UriPermissionManager,
    schedulers: Schedulers,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
