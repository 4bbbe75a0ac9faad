// Stands in for the bundled emulator package me.magnum.melonds.domain.model.rom: the ROM model
package me.magnum.melonds.domain.model.rom

class Rom(val isDsiWareTitle: Boolean)
