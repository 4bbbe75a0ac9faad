// Stands in for the bundled emulator package me.magnum.melonds.ui.shortcutsetup: the shortcut setup screen
package me.magnum.melonds.ui.shortcutsetup

import androidx.activity.ComponentActivity

class ShortcutSetupActivity : ComponentActivity()
