// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.game: the TV game screen
package com.pelreno.lemuroid.app.tv.game

import com.pelreno.lemuroid.app.shared.game.BaseGameActivity

class TVGameActivity : BaseGameActivity()
