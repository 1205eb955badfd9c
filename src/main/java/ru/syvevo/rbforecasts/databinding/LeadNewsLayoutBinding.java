/*
 * Binds the lead_news_layout layout, holding its LinearLayout root and a single TextView, tvLead.
 * inflate creates the view tree and passes it to bind, which looks up tvLead and throws a
 * NullPointerException naming it if absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LeadNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLead;

  private LeadNewsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLead) {
    this.rootView = rootView;
    this.tvLead = tvLead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.lead_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadNewsLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed; a missing view throws directly.
    TextView tvLead = ViewBindings.findChildViewById(rootView, R.id.tvLead);
    if (tvLead == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvLead)));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LeadNewsLayoutBinding((LinearLayout) rootView, tvLead);
  }
}
