/*
 * Binds coefficient_layout's logo, odds text and title text, held under a LinearLayout root. It
 * mirrors CoefficientAmpShordcodeLayoutBinding except for that root type. inflate builds the view
 * tree and bind resolves the three children, throwing with the name of the first one missing. Once
 * built, the holder's fields are final and non-null.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class CoefficientLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  @NonNull
  public final AppCompatTextView oddsTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private CoefficientLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bookmakerLogo, @NonNull AppCompatTextView oddsTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
    this.oddsTv = oddsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, narrowed from the interface's View, so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static CoefficientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoefficientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the LinearLayout root; addView below attaches it only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.coefficient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoefficientLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // If the layout lacks bookmakerLogo, the block breaks at once with id set to
    // R.id.bookmakerLogo, and neither text view is looked up.
    missingId: {
      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to that root type, so a root of any other type
      // throws ClassCastException.
      return new CoefficientLayoutBinding((LinearLayout) rootView, bookmakerLogo, oddsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
