// Stands in for the bundled emulator package com.pelreno.lemuroid.ext.feature.savesync: the save sync manager
package com.pelreno.lemuroid.ext.feature.savesync

class SaveSyncManagerImpl
