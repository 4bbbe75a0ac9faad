// Stands in for the bundled emulator package me.magnum.melonds.impl.camera: the camera source multiplexer
package me.magnum.melonds.impl.camera

class DSiCameraSourceMultiplexer
