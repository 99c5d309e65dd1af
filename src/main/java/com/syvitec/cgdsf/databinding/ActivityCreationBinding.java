/*
 * Binds the creation screen's LinearLayout root to four child views and one nested binding for an
 * included title bar. The inflate methods build the tree from R.layout.activity_creation and pass
 * it to bind. bind checks each required child, wraps the title bar's root with TitleBinding.bind,
 * and builds the instance. If any required ID is absent it throws instead, naming that ID.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;
import com.ly.tool.databinding.TitleBinding;

public final class ActivityCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object rather than a View. Widgets inside the title bar are reached through its
   * fields.
   */
  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView tvConfirm;

  private ActivityCreationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout constraintlayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBinding titleLayout, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout parameters but is only added to parent below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because only the included root's presence is checked here.
      // Typing its contents is left to TitleBinding.bind on the next line.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This call runs only after the null check above, so TitleBinding.bind always receives an
      // existing view.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityCreationBinding((LinearLayout) rootView, adLayout, constraintlayout,
          recyclerView, binding_titleLayout, tvConfirm);
    }
    // For example, if titleLayout is absent, id is R.id.titleLayout when the block exits, so the
    // message names that ID's full resource name rather than any view inside the title bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
