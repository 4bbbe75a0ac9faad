// Stands in for the bundled emulator package me.magnum.melonds.common.vibration: the touch vibrator the component provides
package me.magnum.melonds.common.vibration

class TouchVibrator
