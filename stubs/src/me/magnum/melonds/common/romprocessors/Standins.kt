// Stands in for the bundled emulator package me.magnum.melonds.common.romprocessors: the ROM processor factory the component provides
package me.magnum.melonds.common.romprocessors

class RomFileProcessorFactory
