/*
 * Supplies a pros/cons list row: it fills the row's text and chooses its icon, and both public
 * helpers return the binding's root view for the caller to add to a layout.
 */
package ru.syvevo.rbforecasts.extensions

import android.view.View
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ItemProsConsKtLessBinding
import ru.syvevo.rbforecasts.utils.RBUtil

fun ItemProsConsKtLessBinding.getProsItem(text: String, isEmpty: Boolean = false): View {
    return getProsConsItem(true, text, isEmpty)
}

fun ItemProsConsKtLessBinding.getConsItem(text: String, isEmpty: Boolean = false): View {
    return getProsConsItem(false, text, isEmpty)
}

/**
 * A true prosCons gives a green check icon and false gives a gray cancel icon; isEmpty takes
 * precedence over both and passes false to show on the icon instead.
 */
private fun ItemProsConsKtLessBinding.getProsConsItem(prosCons: Boolean, text: String, isEmpty: Boolean = false): View {
    val context = root.context
    textCheck.setText(text)

    if (isEmpty) {
        imageCheck.show(false)
    } else if (prosCons) {
        imageCheck.setImageDrawable(
            RBUtil.getColorizedDrawable(context, R.drawable.ic_check_circle_outline, R.color.green_500)
        )
    } else {
        imageCheck.setImageDrawable(
            RBUtil.getColorizedDrawable(context, R.drawable.ic_cancel_circle_outline, R.color.gray_300)
        )
    }

    return root
}
