/*
 * Binds the home_header layout. inflate builds the view tree, and bind checks that its one child
 * view, ivSlogan, exists before building the instance through the private constructor. If that
 * child is missing, bind throws a NullPointerException naming its id; the root must be a
 * LinearLayout.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlogan;

  private HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlogan) {
    this.rootView = rootView;
    this.ivSlogan = ivSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root itself, not the parent, reaches bind. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSlogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      // Reached only when ivSlogan was found; the root cast happens after that check.
      return new HomeHeaderBinding((LinearLayout) rootView, ivSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
