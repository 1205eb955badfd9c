package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

/**
 * Enum класс для ID камеры
 */
enum class CameraId(
    val id: Int
) {
    /**
     * The sole constant, so every CameraId has id 1.
     */
    DEFAULT_VALUE(1)
}
