/*
 * RecyclerView decoration that leaves a gap after each item and draws a line of a given color and
 * dp thickness in that gap: below the item for HORIZONTAL, to its right for VERTICAL.
 * getItemOffsets and onDraw apply the same position rules, so each drawn line falls in the space
 * reserved for it. setFirstSeparator, once called, gives the item at adapter position 0 its own
 * color and thickness. Until then mPaintFirst is null and every item uses mPaint.
 */
package ru.syvevo.rbforecasts.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class SeparatorDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    private int mOrientation;

    private Context mContext;
    private final Paint mPaint;
    private Paint mPaintFirst;

    public SeparatorDecoration(@NonNull Context context, @ColorInt int color,
                               @FloatRange(from = 0, fromInclusive = false) float width, int orientation) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mContext = context;
        // Converts dp to pixels using the screen density, so 1 dp at density 2.0 becomes a 2 px
        // stroke.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, mContext.getResources().getDisplayMetrics());
        mPaint.setStrokeWidth(px);
        mOrientation = orientation;
    }

    /**
     * Uses the context stored by the constructor for the same dp conversion, and affects only the
     * layout and draw passes that follow.
     */
    public void setFirstSeparator(@ColorInt int color,
                                  @FloatRange(from = 0, toInclusive = false) float width) {
        mPaintFirst = new Paint();
        mPaintFirst.setColor(color);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, mContext.getResources().getDisplayMetrics());
        mPaintFirst.setStrokeWidth(px);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewAdapterPosition();

        // The stroke width is cut to whole pixels for the offset, so a 2.6 px stroke reserves 2
        // px.
        if (mPaintFirst != null && position == 0) {
            // An orientation other than the two constants sets no offset here and draws nothing in
            // onDraw.
            if (mOrientation == HORIZONTAL) {
                outRect.set(0, 0, 0, (int) mPaintFirst.getStrokeWidth());
            } else if (mOrientation == VERTICAL) {
                outRect.set(0, 0, (int) mPaintFirst.getStrokeWidth(), 0);
            }
            return;
        }

        // Positions at or beyond the state's item count get no gap.
        if (position < state.getItemCount()) {
            if (mOrientation == HORIZONTAL) {
                outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
            } else if (mOrientation == VERTICAL) {
                outRect.set(0, 0, (int) mPaint.getStrokeWidth(), 0);
            }
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        // Lines are centered half a stroke past the item's edge, so a 2 px line drawn at bottom +
        // 1 fills exactly the 2 px gap below the item.
        int strokeWidth = (int) (mPaint.getStrokeWidth() / 2);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewAdapterPosition();

            if (mPaintFirst != null && position == 0) {
                int firstStrokeWidth = (int) (mPaintFirst.getStrokeWidth() / 2);
                if (mOrientation == HORIZONTAL) {
                    canvas.drawLine(view.getLeft(), view.getBottom() + firstStrokeWidth, view.getRight(), view.getBottom() + firstStrokeWidth, mPaintFirst);
                } else if (mOrientation == VERTICAL) {
                    canvas.drawLine(view.getRight() + firstStrokeWidth, view.getTop(), view.getRight() + firstStrokeWidth, view.getBottom(), mPaintFirst);
                }
            } else if (position < state.getItemCount()) {
                if (mOrientation == HORIZONTAL) {
                    canvas.drawLine(view.getLeft(), view.getBottom() + strokeWidth, view.getRight(), view.getBottom() + strokeWidth, mPaint);
                } else if (mOrientation == VERTICAL) {
                    canvas.drawLine(view.getRight() + strokeWidth, view.getTop(), view.getRight() + strokeWidth, view.getBottom(), mPaint);
                }
            }
        }
    }
}
