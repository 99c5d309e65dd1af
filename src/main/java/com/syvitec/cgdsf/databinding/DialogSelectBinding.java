/*
 * Gives typed access to the tag picker dialog's views without lookups by id at each use. Both
 * inflate overloads build the dialog_select layout and end in bind. bind searches the root for
 * ivReturn, recyclerView, tvConfirm, tvNumber and tvTitle in that order, and builds the binding
 * only once all five are found. The first absent id stops the search and is reported by resource
 * name in a NullPointerException, so a layout edit that drops one of these ids fails as soon as
 * the dialog is inflated.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

/**
 * View binding for the tag picker dialog; each listed view is required.
 */
public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    // The parent is nullable, but asking to attach with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // tvConfirm is absent, ivReturn and recyclerView were found, id is R.id.tvConfirm, and
    // tvNumber is never searched.
    missingId: {
      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; any other root fails with a
      // ClassCastException here, not with the missing-view message.
      return new DialogSelectBinding((LinearLayout) rootView, ivReturn, recyclerView, tvConfirm,
          tvNumber, tvTitle);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
