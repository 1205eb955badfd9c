/*
 * Binds the search_events_bottom_layout layout, rooted in a LinearLayout, to its supportImg image,
 * supportTxt text and toChatContainer LinearLayout. inflate builds the tree, and bind checks the
 * three ids in order, returning a binding with every field set or throwing for the first absent
 * one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SearchEventsBottomLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout. toChatContainer has the same type but
   * is found by id, whereas this field comes from the cast of the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView supportImg;

  @NonNull
  public final TextView supportTxt;

  @NonNull
  public final LinearLayout toChatContainer;

  private SearchEventsBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView supportImg, @NonNull TextView supportTxt,
      @NonNull LinearLayout toChatContainer) {
    this.rootView = rootView;
    this.supportImg = supportImg;
    this.supportTxt = supportTxt;
    this.toChatContainer = toChatContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEventsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEventsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so a non-null parent with attachToParent false only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.search_events_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEventsBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each search. For example, a layout lacking supportTxt breaks here
    // on the second lookup, and the message names supportTxt, never toChatContainer.
    missingId: {
      id = R.id.supportImg;
      ImageView supportImg = ViewBindings.findChildViewById(rootView, id);
      if (supportImg == null) {
        break missingId;
      }

      id = R.id.supportTxt;
      TextView supportTxt = ViewBindings.findChildViewById(rootView, id);
      if (supportTxt == null) {
        break missingId;
      }

      id = R.id.toChatContainer;
      LinearLayout toChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (toChatContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SearchEventsBottomLayoutBinding((LinearLayout) rootView, supportImg, supportTxt,
          toChatContainer);
    }
    // The message is the fixed prefix plus the full resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
