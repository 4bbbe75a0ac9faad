// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.library.db: the emulator's game database
package com.pelreno.lemuroid.lib.library.db

class RetrogradeDatabase
