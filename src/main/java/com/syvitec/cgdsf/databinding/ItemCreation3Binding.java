/*
 * Binds the item_creation3 layout. inflate builds the tree, and bind finds an EditText and two
 * TextViews by id and also stores the root as llRootLayout. The instance is built only when all
 * three are present; a missing id leads to a NullPointerException that names it.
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

public final class ItemCreation3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  /**
   * Same object as rootView and getRoot; no id lookup supplies it.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvTitle;

  private ItemCreation3Binding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvNotNull, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edittext = edittext;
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
  public static ItemCreation3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the view passed to bind. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_creation3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreation3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      // Cast after the edittext lookup: a missing edittext is reported first. A root that is not a
      // LinearLayout throws a ClassCastException before tvNotNull and tvTitle are searched.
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

      return new ItemCreation3Binding((LinearLayout) rootView, edittext, llRootLayout, tvNotNull,
          tvTitle);
    }
    // Example: edittext and tvNotNull are found but tvTitle is null, so id is R.id.tvTitle and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
