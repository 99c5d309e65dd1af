/*
 * Binds the item_creation_select layout. bind finds one TextView, tvName, and stores the root
 * under two names, rootView and llRootLayout. inflate builds the tree and hands its root to bind.
 * A missing tvName ends in a NullPointerException naming that id.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class ItemCreationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; assigned from the root, not searched for.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvName;

  private ItemCreationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_creation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the search, so a wrong root type throws a ClassCastException even when
   * tvName exists.
   */
  @NonNull
  public static ItemCreationSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout llRootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCreationSelectBinding((LinearLayout) rootView, llRootLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
