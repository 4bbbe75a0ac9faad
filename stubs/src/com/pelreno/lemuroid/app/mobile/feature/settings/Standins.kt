// Stands in for the bundled emulator package com.pelreno.lemuroid.app.mobile.feature.settings: the settings manager
package com.pelreno.lemuroid.app.mobile.feature.settings

class SettingsManager
