/*
 * Immutable photo entry, keyed by id for diffing, pairing an image Uri with a selection flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.net.Uri
import ru.syvevo.domain.model.DiffUtilModel

data class UIPhoto(
    override val id: Int,
    val uri: Uri,
    val isSelected: Boolean = false
): DiffUtilModel<Int>()
