package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout recommeded_item.xml.
 */
public final class RecommededItemBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, so the top element of recommeded_item must
   * remain one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bkImage;

  /**
   * Typed as plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View colorLabel;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final Button playBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView surpriseImg;

  /**
   * Also a plain View, and still required: removing it from the layout makes bind throw.
   */
  @NonNull
  public final View view3;

  private RecommededItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bkImage,
      @NonNull View colorLabel, @NonNull TextView countTv, @NonNull Button playBtn,
      @NonNull TextView subTitle, @NonNull ImageView surpriseImg, @NonNull View view3) {
    this.rootView = rootView;
    this.bkImage = bkImage;
    this.colorLabel = colorLabel;
    this.countTv = countTv;
    this.playBtn = playBtn;
    this.subTitle = subTitle;
    this.surpriseImg = surpriseImg;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecommededItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecommededItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Attaching with inflate itself would return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.recommeded_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecommededItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Seven views are checked in field order, and the first
    // missing one ends the block and is the one named in the exception.
    missingId: {
      id = R.id.bkImage;
      ImageView bkImage = ViewBindings.findChildViewById(rootView, id);
      if (bkImage == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      View colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      // The assignment casts the found view, so a non-Button with id playBtn throws
      // ClassCastException instead of failing the null check.
      Button playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.surpriseImg;
      ImageView surpriseImg = ViewBindings.findChildViewById(rootView, id);
      if (surpriseImg == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new RecommededItemBinding((ConstraintLayout) rootView, bkImage, colorLabel, countTv,
          playBtn, subTitle, surpriseImg, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, keeping all seven public fields
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
