/*
 * Binds the AI chat layout: a LinearLayout root plus sixteen children, covering the input row,
 * title bar, message list and swipe-to-refresh container. The inflate methods build the tree from
 * R.layout.activity_chat_ai and hand it to bind. bind resolves each child by ID and throws on the
 * first one that is absent. The root appears twice in the result, as the private rootView and as
 * the public rootLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitec.cgdsf.R;

public final class ActivityChatAiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as rootLayout, since bind passes one
   * reference for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView. It is not a child of the root, so it is not found by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvRoleInfo;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleCenter;

  private ActivityChatAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText edittext,
      @NonNull ImageView ivHead, @NonNull ImageView ivReturn, @NonNull ImageView ivRight,
      @NonNull ImageView ivSex, @NonNull LinearLayout llInput, @NonNull LinearLayout llReturn,
      @NonNull LinearLayout llRight, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvRoleInfo, @NonNull TextView tvSend,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.edittext = edittext;
    this.ivHead = ivHead;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivSex = ivSex;
    this.llInput = llInput;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleRoot = titleRoot;
    this.tvRoleInfo = tvRoleInfo;
    this.tvSend = tvSend;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout parameters only. Attaching is done by the next lines
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a search returns null the break carries the
    // failing ID out of the block. Lookups follow field order, and the first absent view decides
    // the message.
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

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout is the root itself, and ViewBindings.findChildViewById only searches the root's
      // children. A lookup by the root's own ID would therefore return null and throw, so the root
      // is cast instead. This step leaves id unchanged, which is harmless because nothing here can
      // break.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Because the cast above did not touch id, a missing swipeRefresh still reports
      // R.id.swipeRefresh.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvRoleInfo;
      TextView tvRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleInfo == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters. Many arguments share a type,
      // such as the ImageViews ivHead to ivSex and the LinearLayouts llInput to llRight, so a
      // reordered argument compiles but binds the wrong view.
      return new ActivityChatAiBinding(rootLayout, adLayout, constraintlayout, edittext, ivHead,
          ivReturn, ivRight, ivSex, llInput, llReturn, llRight, recyclerView, rootLayout,
          swipeRefresh, titleRoot, tvRoleInfo, tvSend, tvTitleCenter);
    }
    // For example, if tvSend is absent, the block exits with id equal to R.id.tvSend, and the
    // exception text is the fixed prefix plus that ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
