// Stands in for the bundled emulator package me.magnum.melonds.impl.image: the bitmap loader
package me.magnum.melonds.impl.image

class BitmapLoader
