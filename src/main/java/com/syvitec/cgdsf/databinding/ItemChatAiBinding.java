/*
 * Binds the item_chat_ai layout to eleven typed view fields. Either inflate overload builds the
 * tree from that layout and passes its root to bind. bind searches the root's descendants for each
 * id in a fixed order, aiLayout first and tvTime last, and builds the instance through the private
 * constructor only once all are found. The first id without a view ends the search and is reported
 * in a NullPointerException, and the root itself must be a LinearLayout. All fields are final and
 * set once, so a binding describes one inflated tree for its whole life.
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

public final class ItemChatAiBinding implements ViewBinding {
  /**
   * Top view of the tree, the same object bind was given; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiLayout;

  @NonNull
  public final LinearLayout aiWaitingLayout;

  @NonNull
  public final LinearLayout answerCompleteLayout;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView ivLoadAiMessage;

  @NonNull
  public final RelativeLayout meLayout;

  @NonNull
  public final TextView tvAiContent;

  @NonNull
  public final TextView tvHistoryContent;

  @NonNull
  public final TextView tvMeContent;

  @NonNull
  public final TextView tvTime;

  private ItemChatAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiLayout,
      @NonNull LinearLayout aiWaitingLayout, @NonNull LinearLayout answerCompleteLayout,
      @NonNull LinearLayout copy, @NonNull LinearLayout historyLayout,
      @NonNull ImageView ivLoadAiMessage, @NonNull RelativeLayout meLayout,
      @NonNull TextView tvAiContent, @NonNull TextView tvHistoryContent,
      @NonNull TextView tvMeContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.aiLayout = aiLayout;
    this.aiWaitingLayout = aiWaitingLayout;
    this.answerCompleteLayout = answerCompleteLayout;
    this.copy = copy;
    this.historyLayout = historyLayout;
    this.ivLoadAiMessage = ivLoadAiMessage;
    this.meLayout = meLayout;
    this.tvAiContent = tvAiContent;
    this.tvHistoryContent = tvHistoryContent;
    this.tvMeContent = tvMeContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent while leaving
    // the attach step to the explicit addView below. That way the returned view is the layout's
    // root.
    View root = inflater.inflate(R.layout.item_chat_ai, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a break leaves this block early, and every break follows a failed lookup, so id names
    // the missing view when the code below runs. Example: if aiLayout through historyLayout are
    // found but ivLoadAiMessage is null, id is R.id.ivLoadAiMessage and no later id is searched.
    missingId: {
      id = R.id.aiLayout;
      LinearLayout aiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLayout == null) {
        break missingId;
      }

      id = R.id.aiWaitingLayout;
      LinearLayout aiWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiWaitingLayout == null) {
        break missingId;
      }

      id = R.id.answerCompleteLayout;
      LinearLayout answerCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerCompleteLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ivLoadAiMessage;
      ImageView ivLoadAiMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadAiMessage == null) {
        break missingId;
      }

      id = R.id.meLayout;
      // meLayout is typed as a RelativeLayout. A view with this id of another class passes the
      // null check but fails with a ClassCastException on assignment.
      RelativeLayout meLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.tvAiContent;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      id = R.id.tvHistoryContent;
      TextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      id = R.id.tvMeContent;
      TextView tvMeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to LinearLayout only at
      // this point.
      return new ItemChatAiBinding((LinearLayout) rootView, aiLayout, aiWaitingLayout,
          answerCompleteLayout, copy, historyLayout, ivLoadAiMessage, meLayout, tvAiContent,
          tvHistoryContent, tvMeContent, tvTime);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
