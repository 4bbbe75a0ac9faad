// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.saves: the saves and states managers
package com.pelreno.lemuroid.lib.saves

class SavesCoherencyEngine

class SavesManager

class StatesManager

class StatesPreviewManager
