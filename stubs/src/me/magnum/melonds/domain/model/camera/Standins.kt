// Stands in for the bundled emulator package me.magnum.melonds.domain.model.camera: the camera source keys
package me.magnum.melonds.domain.model.camera

enum class DSiCameraSourceType {
    BLACK_SCREEN,
    PHYSICAL_CAMERAS,
    STATIC_IMAGE,
}
