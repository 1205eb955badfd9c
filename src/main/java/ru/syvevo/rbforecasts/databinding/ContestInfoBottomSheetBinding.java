/*
 * Binds the contest_info_bottom_sheet layout: a FrameLayout root holding a header TextView, a
 * cancel TextView and an HtmlContentView from the app's customviews package. bind looks up the
 * three children in the order header, cancel, content and builds the binding only if all are
 * present; the inflate overloads just inflate the layout first.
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
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class ContestInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomHeader;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as HtmlContentView, so the view under R.id.content must be that class or a subclass, or
   * the assignment of the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final HtmlContentView content;

  private ContestInfoBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomHeader, @NonNull TextView cancelBtn, @NonNull HtmlContentView content) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the bound root is the layout's own FrameLayout;
    // attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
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

      id = R.id.content;
      HtmlContentView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ContestInfoBottomSheetBinding((FrameLayout) rootView, bottomHeader, cancelBtn,
          content);
    }
    // If header and content are both missing, bottomHeader is checked first and is the one named
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
