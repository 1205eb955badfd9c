/*
 * Wraps the contest personal data bottom sheet layout, whose root is a FrameLayout holding four
 * TextViews, and exposes each child as a final field. Both inflate overloads end in bind, and bind
 * can also take a root that was inflated elsewhere. bind resolves every child by id before the
 * private constructor runs, so any returned instance holds four non-null views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestPersonalDataBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appruvedlBtn;

  @NonNull
  public final TextView bottomHeader;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView textView8;

  private ContestPersonalDataBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appruvedlBtn, @NonNull TextView bottomHeader, @NonNull TextView moreBtn,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.appruvedlBtn = appruvedlBtn;
    this.bottomHeader = bottomHeader;
    this.moreBtn = moreBtn;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ContestPersonalDataBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestPersonalDataBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and the root is
    // added by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contest_personal_data_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestPersonalDataBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before the null check, so a break leaves id on the first absent
    // view. For example, if bottomHeader is absent, moreBtn and textView8 are never looked up and
    // the message names bottomHeader.
    missingId: {
      id = R.id.appruvedlBtn;
      TextView appruvedlBtn = ViewBindings.findChildViewById(rootView, id);
      if (appruvedlBtn == null) {
        break missingId;
      }

      id = R.id.bottomHeader;
      TextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new ContestPersonalDataBottomSheetBinding((FrameLayout) rootView, appruvedlBtn,
          bottomHeader, moreBtn, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
