package com.norsaza.videogame.ui.theme

// The lower-case names the screens import, for the colours Color.kt declares capitalised.
val white70 = White70
val white24 = White24
val black26 = Black26
