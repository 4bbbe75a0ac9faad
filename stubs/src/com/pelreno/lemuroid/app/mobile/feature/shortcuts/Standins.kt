// Stands in for the bundled emulator package com.pelreno.lemuroid.app.mobile.feature.shortcuts: the shortcuts generator
package com.pelreno.lemuroid.app.mobile.feature.shortcuts

class ShortcutsGenerator
