// Stands in for the bundled emulator package me.magnum.melonds.ui.cheats: the cheats screens
package me.magnum.melonds.ui.cheats

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.domain.repositories.CheatsRepository

class CheatsActivity : ComponentActivity()

class CheatsFragment : Fragment()

/**
 * It ignores both arguments and has no members, so unlike the real view model it loads no cheats.
 */
@HiltViewModel
class CheatsViewModel @Inject constructor(
    cheatsRepository: CheatsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
