/*
 * Binds the item_creation2 layout. inflate builds the tree, and bind finds an EditText, a
 * LinearLayout and two TextViews by id and also stores the root under the name llRootLayout. bind
 * returns an instance only when every lookup succeeds. The first missing id is reported in a
 * NullPointerException.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class ItemCreation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout llClear;

  /**
   * Same object as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvTitle;

  private ItemCreation2Binding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llRootLayout,
      @NonNull TextView tvNotNull, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.llClear = llClear;
    this.llRootLayout = llRootLayout;
    this.tvNotNull = tvNotNull;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is what bind sees. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_creation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreation2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      // The root cast happens only after edittext and llClear were found. A wrong root type is
      // therefore reported after those two lookups but before tvNotNull and tvTitle are checked.
      LinearLayout llRootLayout = (LinearLayout) rootView;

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

      // Both the first and the fourth argument are the root view.
      return new ItemCreation2Binding((LinearLayout) rootView, edittext, llClear, llRootLayout,
          tvNotNull, tvTitle);
    }
    // Example: if edittext is found but llClear is null, id is R.id.llClear, the root is never
    // cast, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
