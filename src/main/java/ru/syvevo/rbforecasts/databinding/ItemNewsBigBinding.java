/*
 * Binds the item_news_big card: the MaterialCardView root and six required descendants, from
 * discussContainer to typeSport. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks each view up by id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class ItemNewsBigBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat discussContainer;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDateNews;

  @NonNull
  public final ImageView typeSport;

  private ItemNewsBigBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat discussContainer, @NonNull ImageView photo,
      @NonNull TextView title, @NonNull TextView tvCommentsCount, @NonNull TextView tvDateNews,
      @NonNull ImageView typeSport) {
    this.rootView = rootView;
    this.discussContainer = discussContainer;
    this.photo = photo;
    this.title = title;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDateNews = tvDateNews;
    this.typeSport = typeSport;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBigBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this block; falling past its end is the only path to the
    // exception.
    missingId: {
      id = R.id.discuss_container;
      LinearLayoutCompat discussContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussContainer == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // For example, with discuss_container and photo present but title absent, id is R.id.title
      // at the break, and tvCommentsCount, tvDateNews and type_sport are not searched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDateNews;
      TextView tvDateNews = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNews == null) {
        break missingId;
      }

      id = R.id.type_sport;
      ImageView typeSport = ViewBindings.findChildViewById(rootView, id);
      if (typeSport == null) {
        break missingId;
      }

      // The card cast runs only after all six lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ItemNewsBigBinding((MaterialCardView) rootView, discussContainer, photo, title,
          tvCommentsCount, tvDateNews, typeSport);
    }
    // getResourceName yields the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
