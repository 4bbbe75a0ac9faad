// Stands in for the bundled emulator package me.magnum.melonds.common.camera: the camera source type the component provides
package me.magnum.melonds.common.camera

interface DSiCameraSource
