/*
 * Binds one inflated fragment_add_photo_bottom_sheet view tree, keeping its ConstraintLayout root
 * and typed references to eight descendant views, among them a list, header texts and action
 * containers. Instances come only from inflate, which creates the tree and hands it to bind, or
 * from bind directly. bind resolves each id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class FragmentAddPhotoBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view under acceptButton must be that class or a subclass
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final FrameLayout containerFilter;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout textBlockHeader;

  /**
   * Three parameters are LinearLayout and two are TextView, so swapped arguments of these types
   * compile. The call in bind has to follow this order.
   */
  private FragmentAddPhotoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptButton, @NonNull LinearLayout actions,
      @NonNull FrameLayout containerFilter, @NonNull TextView header, @NonNull TextView headerReset,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView listRecycler,
      @NonNull LinearLayout textBlockHeader) {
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
  public static FragmentAddPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, but attachToRoot is false, so the returned view is
    // the layout root itself. When attachToParent is true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_add_photo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhotoBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out of this labeled block with id left on the failed resource, while
    // success returns from inside it. As an example of the order, missing both header and
    // list_recycler reports header.
    missingId: {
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

      // Resource ids such as header_reset, list_recycler and text_block_header are snake_case
      // while the fields are camelCase. The R.id reference here, not the field name, decides what
      // is found.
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

      // The root cast happens only after all eight lookups succeed. A root of another type fails
      // with ClassCastException, not the missing-view message.
      return new FragmentAddPhotoBottomSheetBinding((ConstraintLayout) rootView, acceptButton,
          actions, containerFilter, header, headerReset, linearLayout, listRecycler,
          textBlockHeader);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
