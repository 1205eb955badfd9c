/*
 * Holds direct references to the views of the fragment_bonus_single_proscons layout: a pros area
 * and a cons area, each with its own block and an expand ImageView, plus a thumb-up icon. inflate
 * creates the view tree and hands its root to bind. bind fetches each child by ID in a fixed order
 * and throws on the first one it cannot find. The root LinearLayout is exposed twice, through
 * getRoot and as prosConsBlock.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentBonusSingleProsconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consArea;

  @NonNull
  public final LinearLayout consBlock;

  @NonNull
  public final ImageView consExpand;

  @NonNull
  public final LinearLayout prosArea;

  @NonNull
  public final LinearLayout prosBlock;

  /**
   * Not looked up by ID; bind assigns it the root view itself.
   */
  @NonNull
  public final LinearLayout prosConsBlock;

  @NonNull
  public final ImageView prosExpand;

  @NonNull
  public final ImageView thumbUp;

  private FragmentBonusSingleProsconsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consArea, @NonNull LinearLayout consBlock,
      @NonNull ImageView consExpand, @NonNull LinearLayout prosArea,
      @NonNull LinearLayout prosBlock, @NonNull LinearLayout prosConsBlock,
      @NonNull ImageView prosExpand, @NonNull ImageView thumbUp) {
    this.rootView = rootView;
    this.consArea = consArea;
    this.consBlock = consBlock;
    this.consExpand = consExpand;
    this.prosArea = prosArea;
    this.prosBlock = prosBlock;
    this.prosConsBlock = prosConsBlock;
    this.prosExpand = prosExpand;
    this.thumbUp = thumbUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusSingleProsconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusSingleProsconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_single_proscons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusSingleProsconsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps past the return to the exception code, with id still naming the
    // view that was missing. Example: if consArea and thumbUp are both absent, only consArea is
    // reported, because it is checked first.
    missingId: {
      id = R.id.consArea;
      LinearLayout consArea = ViewBindings.findChildViewById(rootView, id);
      if (consArea == null) {
        break missingId;
      }

      id = R.id.consBlock;
      LinearLayout consBlock = ViewBindings.findChildViewById(rootView, id);
      if (consBlock == null) {
        break missingId;
      }

      id = R.id.consExpand;
      ImageView consExpand = ViewBindings.findChildViewById(rootView, id);
      if (consExpand == null) {
        break missingId;
      }

      id = R.id.prosArea;
      LinearLayout prosArea = ViewBindings.findChildViewById(rootView, id);
      if (prosArea == null) {
        break missingId;
      }

      id = R.id.prosBlock;
      LinearLayout prosBlock = ViewBindings.findChildViewById(rootView, id);
      if (prosBlock == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type raises
      // ClassCastException before the remaining lookups run.
      LinearLayout prosConsBlock = (LinearLayout) rootView;

      id = R.id.prosExpand;
      ImageView prosExpand = ViewBindings.findChildViewById(rootView, id);
      if (prosExpand == null) {
        break missingId;
      }

      id = R.id.thumbUp;
      ImageView thumbUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbUp == null) {
        break missingId;
      }

      return new FragmentBonusSingleProsconsBinding((LinearLayout) rootView, consArea, consBlock,
          consExpand, prosArea, prosBlock, prosConsBlock, prosExpand, thumbUp);
    }
    // The resource name of the failing ID is built into the message so the log shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
