// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.game: the game loader
package com.pelreno.lemuroid.lib.game

class GameLoader
