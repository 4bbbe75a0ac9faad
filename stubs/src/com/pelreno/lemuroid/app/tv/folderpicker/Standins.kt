// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.folderpicker: the TV folder picker
package com.pelreno.lemuroid.app.tv.folderpicker

import androidx.activity.ComponentActivity

class TVFolderPickerActivity : ComponentActivity()

class TVFolderPickerLauncher : ComponentActivity()
