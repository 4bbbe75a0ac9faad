// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.rumble: the rumble manager
package com.pelreno.lemuroid.app.shared.rumble

class RumbleManager
