/*
 * Binds the add-role layout to eighteen typed child views plus its LinearLayout root. The inflate
 * methods produce the view tree from R.layout.activity_add_role and pass it to bind. bind resolves
 * every child by ID before calling the private constructor, so each public field is set once and
 * is never null afterwards. If any lookup fails, bind throws a NullPointerException that names the
 * ID it could not find, and no binding is created.
 */
package com.syvitec.cgdsf.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class ActivityAddRoleBinding implements ViewBinding {
  /**
   * Same object the caller gets from getRoot. Unlike the public fields, it is never looked up by
   * ID, only cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout characterLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrologue;

  @NonNull
  public final ImageView ivManCheck;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWomanCheck;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only stores the references. Non-null values are guaranteed by bind's checks, not by anything
   * done here.
   */
  private ActivityAddRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout characterLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull EditText etContent, @NonNull EditText etInfo, @NonNull EditText etName,
      @NonNull EditText etPrologue, @NonNull ImageView ivManCheck, @NonNull ImageView ivReturn,
      @NonNull ImageView ivTitle, @NonNull ImageView ivWomanCheck, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llMan, @NonNull LinearLayout llReturn, @NonNull LinearLayout llWoman,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvCharacter,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.characterLayout = characterLayout;
    this.constraintlayout = constraintlayout;
    this.etContent = etContent;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPrologue = etPrologue;
    this.ivManCheck = ivManCheck;
    this.ivReturn = ivReturn;
    this.ivTitle = ivTitle;
    this.ivWomanCheck = ivWomanCheck;
    this.llConfirm = llConfirm;
    this.llMan = llMan;
    this.llReturn = llReturn;
    this.llWoman = llWoman;
    this.titleRoot = titleRoot;
    this.tvCharacter = tvCharacter;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without any parent's layout
    // parameters and left detached for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Attaching happens below through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below writes its ID into id first. A null result breaks out of this block with
    // id still naming the view that failed, and the code after the block turns that into the error
    // message. Lookups run in field order, so only the first absent view is reported even if
    // several are missing.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.characterLayout;
      LinearLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etInfo;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrologue;
      EditText etPrologue = ViewBindings.findChildViewById(rootView, id);
      if (etPrologue == null) {
        break missingId;
      }

      id = R.id.ivManCheck;
      ImageView ivManCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivManCheck == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivWomanCheck;
      ImageView ivWomanCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWomanCheck == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llMan;
      LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llWoman;
      LinearLayout llWoman = ViewBindings.findChildViewById(rootView, id);
      if (llWoman == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several neighbours share a type,
      // such as the four EditTexts or the four LinearLayouts from llConfirm to llWoman, so a
      // swapped pair still compiles but binds the wrong views. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAddRoleBinding((LinearLayout) rootView, adLayout, characterLayout,
          constraintlayout, etContent, etInfo, etName, etPrologue, ivManCheck, ivReturn, ivTitle,
          ivWomanCheck, llConfirm, llMan, llReturn, llWoman, titleRoot, tvCharacter, tvConfirm);
    }
    // For example, if etPrologue is absent, the break happens with id equal to R.id.etPrologue,
    // and the message becomes the fixed prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
