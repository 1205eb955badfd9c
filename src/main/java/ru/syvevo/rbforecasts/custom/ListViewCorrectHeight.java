/*
 * ListView that sizes itself to the full height of all its rows instead of the height its parent
 * allows.
 */
package ru.syvevo.rbforecasts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewCorrectHeight extends ListView {
    public ListViewCorrectHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCorrectHeight(Context context) {
        super(context);
    }

    public ListViewCorrectHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
        // store the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
