/*
 * Enumerates banner kinds, each bound to a fixed id string held in id.
 */
package ru.syvevo.domain.usecases

enum class BannerType(val id: String) {
    CATFISH("1ecb0de5-7803-6d18-b245-fd375d9a2c4b"),
    FULLSCREEN("1ecbbd1c-9d59-632e-854f-bf6db450dbe3"),
    END_TO_END("ec0e2a88-c7d6-4d83-b311-11d208f9c3be"),
    BK_BANNER_PLACEMENT("c005d66e-1a5e-43fb-9447-2d97dcc702b4")
}
