/*
 * Binds the bookmakers filter bottom layout to typed fields for its accept control, header, reset
 * label, list and containers. inflate builds R.layout.fragment_filter_bookmakers_bottom and passes
 * the root to bind, which looks up eight required children in a fixed order. bind returns an
 * immutable binding only when all eight exist, and otherwise throws with the resource name of the
 * first one missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding for a fragment layout.
 */
public final class FragmentFilterBookmakersBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root is expected to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView rather than Button, so a layout that puts another widget class
   * under acceptButton fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final FrameLayout containerFilter;

  @NonNull
  public final TextView header;

  /**
   * Comes from the header_reset id, unlike the header_support id used by the other filter sheets.
   */
  @NonNull
  public final TextView headerReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout textBlockHeader;

  private FragmentFilterBookmakersBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptButton, @NonNull LinearLayout actions,
      @NonNull FrameLayout containerFilter, @NonNull TextView header,
      @NonNull TextView headerReset, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView listRecycler, @NonNull LinearLayout textBlockHeader) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actions = actions;
    this.containerFilter = containerFilter;
    this.header = header;
    this.headerReset = headerReset;
    this.linearLayout = linearLayout;
    this.listRecycler = listRecycler;
    this.textBlockHeader = textBlockHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBookmakersBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBookmakersBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root that bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_filter_bookmakers_bottom, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBookmakersBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if, say, header is missing, id stays R.id.header and the
      // exception names it without checking the rest.
      id = R.id.acceptButton;
      AppCompatTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.containerFilter;
      FrameLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_reset;
      TextView headerReset = ViewBindings.findChildViewById(rootView, id);
      if (headerReset == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.text_block_header;
      LinearLayout textBlockHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBlockHeader == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed.
      return new FragmentFilterBookmakersBottomBinding((ConstraintLayout) rootView, acceptButton,
          actions, containerFilter, header, headerReset, linearLayout, listRecycler,
          textBlockHeader);
    }
    // Turns the failing integer id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
