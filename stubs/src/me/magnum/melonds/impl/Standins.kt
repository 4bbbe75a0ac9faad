// Stands in for the bundled emulator package me.magnum.melonds.impl: the implementation helpers the component provides
package me.magnum.melonds.impl

class BackgroundThumbnailProvider

class DefaultLayoutProvider

class NdsRomCache

class RomIconProvider

class SaveStateScreenshotProvider

class ScreenUnitsConverter
