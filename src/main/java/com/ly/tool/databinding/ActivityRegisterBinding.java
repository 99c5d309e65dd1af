package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

/**
 * View binding for the plain registration layout; the title bar views come from the included
 * title layout and are looked up like the others. Every listed view is required.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RegisterActivity reads isChecked as the last check before registering.
   */
  @NonNull
  public final AppCompatCheckBox cbProtocol;

  /**
   * This and etPasswordConfirm are the two entries that checkPassword compares.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  /**
   * The field is named etUsername but is bound from the et_username ID.
   */
  @NonNull
  public final EditText etUsername;

  /**
   * BaseActivity looks up the title bar views again by ID rather than through these fields.
   */
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etUsername,
      @NonNull ImageView ivReturn, @NonNull ImageView ivRight, @NonNull LinearLayout llReturn,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvRegister, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.titleRoot = titleRoot;
    this.tvRegister = tvRegister;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the overload BaseActivity calls; with no parent, the root gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds manually, so the binding root is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // bind searches below the inflated root, which also becomes the binding's root.
    return bind(root);
  }

  /**
   * Looks up each child by ID in turn; a missing one exits the block with id set to its ID.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which view the exception names when several are
      // missing.
      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      // The field is etUsername but the layout ID is et_username, as in the login layout.
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // titleRoot must be found too, even though nothing here reads it.
      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityRegisterBinding((LinearLayout) rootView, cbProtocol, etPassword,
          etPasswordConfirm, etUsername, ivReturn, ivRight, llReturn, llRight, titleRoot,
          tvRegister, tvTitleCenter);
    }
    // Only reached after a break; the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws from inside inflate, so BaseActivity.onCreate fails before setContentView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
