/*
 * Holds typed references to the views of the fragment_setting layout. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up fifteen child views by
 * id and hands them, with the root, to the private constructor. Because bind is the only way to
 * get an instance, every public field is set once and is non-null for the object's life. A missing
 * child id makes bind throw a NullPointerException that names the id, and a root that is not a
 * LinearLayout fails the final cast with a ClassCastException.
 */
package com.syvitec.cgdsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's top view, which is the same object bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVipHead;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llPayVip;

  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llSetting3;

  @NonNull
  public final LinearLayout llSetting4;

  @NonNull
  public final LinearLayout llSetting5;

  @NonNull
  public final LinearLayout llSetting6;

  @NonNull
  public final LinearLayout llVipButton;

  @NonNull
  public final RelativeLayout titleRoot;

  /**
   * Like every field here, tvLoginButton and tvUsername are found by their own id among the
   * descendants of the root.
   */
  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so only bind can build an instance, and only after checking each lookup; the
   * constructor stores its arguments without further checks.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivVipHead, @NonNull ImageView ivVipStatus,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llPayVip,
      @NonNull LinearLayout llSetting1, @NonNull LinearLayout llSetting2,
      @NonNull LinearLayout llSetting3, @NonNull LinearLayout llSetting4,
      @NonNull LinearLayout llSetting5, @NonNull LinearLayout llSetting6,
      @NonNull LinearLayout llVipButton, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvLoginButton, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVipHead = ivVipHead;
    this.ivVipStatus = ivVipStatus;
    this.llDeleteAccount = llDeleteAccount;
    this.llPayVip = llPayVip;
    this.llSetting1 = llSetting1;
    this.llSetting2 = llSetting2;
    this.llSetting3 = llSetting3;
    this.llSetting4 = llSetting4;
    this.llSetting5 = llSetting5;
    this.llSetting6 = llSetting6;
    this.llVipButton = llVipButton;
    this.titleRoot = titleRoot;
    this.tvLoginButton = tvLoginButton;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, so bind
    // searches and casts that root rather than parent. The parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in a fixed order, ivHead first and tvUsername last, and
   * stops at the first id that has no matching view. For example, if ivHead and ivVipHead are
   * found but ivVipStatus is not, id still holds R.id.ivVipStatus when the block is left. The
   * later ids are never searched, and the exception names ivVipStatus.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next. Only a break reaches the code after the
    // block, so the return inside is taken only when all fifteen views exist.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVipHead;
      ImageView ivVipHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHead == null) {
        break missingId;
      }

      id = R.id.ivVipStatus;
      ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llPayVip;
      LinearLayout llPayVip = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip == null) {
        break missingId;
      }

      id = R.id.llSetting1;
      LinearLayout llSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.llSetting2;
      LinearLayout llSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.llSetting3;
      LinearLayout llSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting3 == null) {
        break missingId;
      }

      id = R.id.llSetting4;
      LinearLayout llSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting4 == null) {
        break missingId;
      }

      id = R.id.llSetting5;
      LinearLayout llSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting5 == null) {
        break missingId;
      }

      id = R.id.llSetting6;
      LinearLayout llSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting6 == null) {
        break missingId;
      }

      id = R.id.llVipButton;
      LinearLayout llVipButton = ViewBindings.findChildViewById(rootView, id);
      if (llVipButton == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      // titleRoot is typed as a RelativeLayout. The generic lookup takes its type from the
      // variable, so a view with this id of an unrelated class fails with a ClassCastException on
      // assignment rather than giving null.
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvLoginButton;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type is.
      return new FragmentSettingBinding((LinearLayout) rootView, ivHead, ivVipHead, ivVipStatus,
          llDeleteAccount, llPayVip, llSetting1, llSetting2, llSetting3, llSetting4, llSetting5,
          llSetting6, llVipButton, titleRoot, tvLoginButton, tvUsername);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // identifies the view without a manual lookup of the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause, and an
    // uncaught one ends the inflate call that triggered it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
