/*
 * Binds the awards_item layout, rooted in a ConstraintLayout, to an image view and two text views.
 * Both static inflate overloads funnel into bind, which resolves awardImg, awardTxt and titleYear
 * in that order. It returns a holder whose fields are final and set from lookups that were checked
 * for null.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class AwardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardImg;

  @NonNull
  public final TextView awardTxt;

  @NonNull
  public final TextView titleYear;

  /**
   * The constructor is private, so instances come only from bind, which passes each child only
   * after its null check.
   */
  private AwardsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awardImg,
      @NonNull TextView awardTxt, @NonNull TextView titleYear) {
    this.rootView = rootView;
    this.awardImg = awardImg;
    this.awardTxt = awardTxt;
    this.titleYear = titleYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.awards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each null check breaks to the throw below with id still set. For example, when awardTxt is
    // absent, titleYear is never looked up and the message reports awardTxt.
    missingId: {
      id = R.id.awardImg;
      ImageView awardImg = ViewBindings.findChildViewById(rootView, id);
      if (awardImg == null) {
        break missingId;
      }

      id = R.id.awardTxt;
      TextView awardTxt = ViewBindings.findChildViewById(rootView, id);
      if (awardTxt == null) {
        break missingId;
      }

      id = R.id.titleYear;
      TextView titleYear = ViewBindings.findChildViewById(rootView, id);
      if (titleYear == null) {
        break missingId;
      }

      return new AwardsItemBinding((ConstraintLayout) rootView, awardImg, awardTxt, titleYear);
    }
    // getResourceName converts the integer id into its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
