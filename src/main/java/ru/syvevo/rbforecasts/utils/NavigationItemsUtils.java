/*
 * Restyles a pair of navigation menu items so that one reads as selected and the other as not
 * selected. Each icon is tinted and each title is replaced with a styled span built by RBUtil.
 * customize chooses a parameter array and a font type for each item and passes them to
 * customizeNavigationItem, which does the work. Either item may be null and is then skipped.
 */
package ru.syvevo.rbforecasts.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.MenuItem;

import ru.syvevo.rbforecasts.R;

public class NavigationItemsUtils {

    private static final int REGULAR_TYPE = 0;
    private static final int MEDIUM_TYPE = 1;

    /**
     * Array slots are: icon color resource, text color resource, span flags and font size. A -1 in
     * the first slot skips icon tinting.
     */
    private final static int[] selectedParams =
            {R.color.colorRBBlack, R.color.colorRBBlack, 0, 14};
    private final static int[] notSelectedParams =
            {R.color.colorRBGray6, R.color.colorRBBlack, 0, 14};
    private final static int[] selectedParams1 =
            {-1, R.color.colorRBBlack, 0, 14};
    private final static int[] notSelectedParams1 =
            {-1, R.color.colorRBBlack, 0, 14};

    // The first item is styled as not selected, the second as selected.
    public static void customize(Context context, MenuItem notSelectedItem, MenuItem selectedItem) {
        if (notSelectedItem != null) {
            // For example, the unselected item gets its icon tinted colorRBGray6 and a regular
            // colorRBBlack title at size 14. The selected item gets a colorRBBlack icon and a
            // medium title.
            customizeNavigationItem(
                    context,
                    notSelectedItem,
                    notSelectedParams[0],
                    notSelectedParams[1],
                    notSelectedParams[2],
                    notSelectedParams[3],
                    REGULAR_TYPE);
        }

        if (selectedItem != null) {
            customizeNavigationItem(
                    context,
                    selectedItem,
                    selectedParams[0],
                    selectedParams[1],
                    selectedParams[2],
                    selectedParams[3],
                    MEDIUM_TYPE);
        }
    }

    private static void customizeNavigationItem(
            Context context,
            MenuItem item,
            int iconColorRes,
            int textColorRes,
            int spanFlags,
            int fontSize,
            int type) {

        if (item == null) return;

        // The value RBUtil returns is not kept, so the item's icon is not replaced here.
        if (iconColorRes != -1) {
            Drawable itemDrawable = item.getIcon();
            RBUtil.getColorizeForDrawable(
                    context,
                    itemDrawable,
                    iconColorRes);
        }

        SpannableString spanString = null;

        // A type other than these two leaves spanString null, and null is then passed to setTitle.
        // customize only passes REGULAR_TYPE or MEDIUM_TYPE. The item's title must be non-null
        // because toString is called on it.
        if (type == REGULAR_TYPE) {
            spanString = RBUtil.getSpannableTextRegular(
                    item.getTitle().toString(), spanFlags, textColorRes, fontSize);
        } else if (type == MEDIUM_TYPE) {
            spanString = RBUtil.getSpannableTextMedium(
                    item.getTitle().toString(), spanFlags, textColorRes, fontSize);
        }

        item.setTitle(spanString);
    }

}
