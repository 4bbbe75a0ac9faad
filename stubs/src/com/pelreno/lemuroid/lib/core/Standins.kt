// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.core: the core updater and core settings
package com.pelreno.lemuroid.lib.core

class CoreUpdater {
    // the download API of the cores; the bundled stand-in cores need nothing from it
    interface CoreManagerApi
}

class CoreVariablesManager

class CoresSelection
