/*
 * Binds the item_creation1 layout. inflate builds the tree, and bind collects a RecyclerView and
 * two TextViews by id, plus the root itself under a second name. llRootLayout and getRoot refer to
 * the same LinearLayout object. A missing child makes bind throw a NullPointerException naming
 * that id.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class ItemCreation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind assigns the root view itself to this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvTitle;

  private ItemCreation1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNotNull, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.recyclerView = recyclerView;
    this.tvNotNull = tvNotNull;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind receives the layout root rather
    // than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_creation1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before searching, so a root that is not a LinearLayout throws a
   * ClassCastException ahead of any missing-child error. After that, recyclerView, tvNotNull and
   * tvTitle are searched in that order.
   */
  @NonNull
  public static ItemCreation1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout llRootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNotNull;
      TextView tvNotNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNull == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView and llRootLayout are passed as the
      // same object.
      return new ItemCreation1Binding((LinearLayout) rootView, llRootLayout, recyclerView, tvNotNull,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
