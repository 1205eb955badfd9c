/*
 * Turns the html_spoiler_layout resource into typed references to its card and spoiler view.
 * Either inflate overload builds the view tree and passes it to bind, which does each id lookup
 * once, so callers read fields afterwards.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.spoiler.SpoilerView;

public final class HtmlSpoilerLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root to a card instead of
   * searching for it.
   */
  @NonNull
  public final MaterialCardView spoilerCard;

  @NonNull
  public final SpoilerView spoilerView;

  private HtmlSpoilerLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView spoilerCard, @NonNull SpoilerView spoilerView) {
    this.rootView = rootView;
    this.spoilerCard = spoilerCard;
    this.spoilerView = spoilerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlSpoilerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlSpoilerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size layout params
    // against the parent while attaching stays here. Passing attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    final View $root = inflater.inflate(R.layout.html_spoiler_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlSpoilerLayoutBinding bind(@NonNull View $root) {
    // Find the views by their ids.
    final MaterialCardView spoilerCard = (MaterialCardView) $root;

    // Only views below the root are searched, so the spoiler view must be a descendant of the
    // card. If it is absent, the exception message names the id's resource.
    final SpoilerView spoilerView = ViewBindings.findChildViewById($root, R.id.spoilerView);
    if (spoilerView == null) {
      final String missingId = $root.getResources().getResourceName(R.id.spoilerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HtmlSpoilerLayoutBinding((MaterialCardView) $root, spoilerCard, spoilerView);
  }
}
