// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.favorites: the TV favorites screen
package com.pelreno.lemuroid.app.tv.favorites

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject

class TVFavoritesFragment : Fragment() {
    @Inject lateinit var gameInteractor: GameInteractor
    @Inject lateinit var retrogradeDb: RetrogradeDatabase
}
