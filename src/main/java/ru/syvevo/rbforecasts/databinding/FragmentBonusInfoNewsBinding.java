/*
 * Binds the nine child views of the fragment_bonus_info_news layout under a ConstraintLayout root.
 * inflate builds the layout and passes its root to bind. bind searches each id in a fixed order
 * and either returns a binding with every field set or throws naming the first absent view. Fields
 * are final and are set only by the private constructor.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentBonusInfoNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView headerImageSupport;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar rbProgress;

  /**
   * Typed as WebView; the view under text_content must be a WebView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView textContent;

  @NonNull
  public final TextView textSize;

  private FragmentBonusInfoNewsBinding(@NonNull ConstraintLayout rootView, @NonNull View devider,
      @NonNull ImageView headerImage, @NonNull ImageView headerImageSupport,
      @NonNull ImageView imageView, @NonNull LinearLayout mainContent,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar rbProgress,
      @NonNull WebView textContent, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.devider = devider;
    this.headerImage = headerImage;
    this.headerImageSupport = headerImageSupport;
    this.imageView = imageView;
    this.mainContent = mainContent;
    this.nestedScrollView = nestedScrollView;
    this.rbProgress = rbProgress;
    this.textContent = textContent;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusInfoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusInfoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_bonus_info_news, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusInfoNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the error path, where id still holds
    // the failed search.
    missingId: {
      id = R.id.devider;
      // findChildViewById is generic, so each local's declared type is applied by a cast at
      // assignment; a wrong class throws ClassCastException instead of reaching the missing-id
      // path.
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageSupport;
      ImageView headerImageSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSupport == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rbProgress;
      ProgressBar rbProgress = ViewBindings.findChildViewById(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.text_content;
      WebView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after all nine
      // lookups have passed.
      return new FragmentBonusInfoNewsBinding((ConstraintLayout) rootView, devider, headerImage,
          headerImageSupport, imageView, mainContent, nestedScrollView, rbProgress, textContent,
          textSize);
    }
    // For example, if only text_size is missing, the first eight searches pass, id equals
    // R.id.text_size, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
