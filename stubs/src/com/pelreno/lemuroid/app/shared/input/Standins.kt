// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.input: the input device manager
package com.pelreno.lemuroid.app.shared.input

class InputDeviceManager
