// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared: the game interactor
package com.pelreno.lemuroid.app.shared

class GameInteractor
