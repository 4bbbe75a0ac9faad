// Stands in for the bundled emulator package me.magnum.melonds.impl.emulator: the emulator session helpers
package me.magnum.melonds.impl.emulator

class EmulatorSession

class LifecycleOwnerProvider

class SramProvider
