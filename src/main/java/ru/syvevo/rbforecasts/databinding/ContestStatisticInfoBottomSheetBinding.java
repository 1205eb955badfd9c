/*
 * Wraps the contest statistic info bottom sheet layout: a LinearLayout root holding three
 * TextViews. inflate builds the view and passes it to bind, which finds each child by id and fails
 * at the first one that is absent. A returned instance therefore always holds all three views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestStatisticInfoBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomHeader;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView infoText;

  private ContestStatisticInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomHeader, @NonNull TextView cancelBtn, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestStatisticInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestStatisticInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached afterwards,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.contest_statistic_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestStatisticInfoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing child. With
    // cancelBtn absent, infoText is skipped and the exception names cancelBtn.
    missingId: {
      id = R.id.bottomHeader;
      TextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new ContestStatisticInfoBottomSheetBinding((LinearLayout) rootView, bottomHeader,
          cancelBtn, infoText);
    }
    // The resource name from getResources gives a readable id in the exception text instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
