package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

/**
 * View binding for the preset role list; llEmpty overlays the list when it has no rows.
 */
public final class FragmentRoleListBinding implements ViewBinding {
  /**
   * Unlike the other list layouts, this root is a FrameLayout, which is what lets llEmpty sit over
   * the list.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoleListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.fragment_role_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // llEmpty is checked before recyclerView; the first one missing is the one reported.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the layout root is changed from a FrameLayout, this cast and getRoot's type must change
      // with it.
      return new FragmentRoleListBinding((FrameLayout) rootView, llEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
