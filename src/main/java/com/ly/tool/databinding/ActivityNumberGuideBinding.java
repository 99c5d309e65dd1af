/*
 * Binds the number-guide layout's views to typed fields. bind looks up ten of the eleven views by
 * id in a fixed order and stops at the first missing one with a NullPointerException that names
 * it. rootLayout is not looked up; it is taken as the root itself. Both inflate overloads go
 * through bind, and the root must be a LinearLayout.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityNumberGuideBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout; both come from the single root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView alipay;

  @NonNull
  public final ImageView alipayDot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * Not a separate child view: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final ScrollView wechat;

  @NonNull
  public final ImageView wechatDot;

  /**
   * Reached only through bind, after every lookup has succeeded.
   */
  private ActivityNumberGuideBinding(@NonNull LinearLayout rootView, @NonNull ScrollView alipay,
      @NonNull ImageView alipayDot, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llReturn,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvAlipay, @NonNull TextView tvWechat, @NonNull ScrollView wechat,
      @NonNull ImageView wechatDot) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipayDot = alipayDot;
    this.constraintLayout = constraintLayout;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.rootLayout = rootLayout;
    this.titleRoot = titleRoot;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
    this.wechat = wechat;
    this.wechatDot = wechatDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so bind always gets the inflated
    // root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_number_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the failing view's id.
    missingId: {
      id = R.id.alipay;
      ScrollView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipayDot;
      ImageView alipayDot = ViewBindings.findChildViewById(rootView, id);
      if (alipayDot == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      // Taken by cast instead of a child search, so it can never trigger the missing-view error; a
      // root of another type throws a ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.wechat;
      ScrollView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechatDot;
      ImageView wechatDot = ViewBindings.findChildViewById(rootView, id);
      if (wechatDot == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once as rootLayout.
      return new ActivityNumberGuideBinding((LinearLayout) rootView, alipay, alipayDot,
          constraintLayout, ivReturn, llReturn, rootLayout, titleRoot, tvAlipay, tvWechat, wechat,
          wechatDot);
    }
    // Reached only by a break; the message ends with the resource name of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
