/*
 * Holds no view or behaviour of its own. Hilt injects saveSyncManager when the fragment attaches,
 * so read it only after onAttach.
 */
package com.norsaza.videogame.savesync

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MySaveSyncFragment : Hilt_MySaveSyncFragment() {
    @Inject
    lateinit var saveSyncManager: SaveSyncManagerImpl
}
