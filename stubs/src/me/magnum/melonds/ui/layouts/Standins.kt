// Stands in for the bundled emulator package me.magnum.melonds.ui.layouts: the layout list screens
package me.magnum.melonds.ui.layouts

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.domain.repositories.LayoutsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository

class LayoutListActivity : ComponentActivity()

class LayoutSelectorActivity : ComponentActivity()

/**
 * Repositories are taken but never kept or read here, unlike the app's model, which loads layouts
 * from them.
 */
@HiltViewModel
class LayoutSelectorViewModel @Inject constructor(
    layoutsRepository: LayoutsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel()

@HiltViewModel
class LayoutsViewModel @Inject constructor(
    layoutsRepository: LayoutsRepository,
    settingsRepository: SettingsRepository,
) : ViewModel()
