// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.main: the post-game task handler
package com.pelreno.lemuroid.app.shared.main

class GameLaunchTaskHandler
