// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.home: the TV home screen
package com.pelreno.lemuroid.app.tv.home

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject

class TVHomeFragment : Fragment() {
    @Inject lateinit var gameInteractor: GameInteractor
    @Inject lateinit var retrogradeDb: RetrogradeDatabase
    @Inject lateinit var saveSyncManager: SaveSyncManagerImpl
}
