// Stands in for the bundled emulator package me.magnum.melonds.common.runtime: the frame buffer provider the component provides
package me.magnum.melonds.common.runtime

class FrameBufferProvider
