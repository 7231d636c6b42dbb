/*
 * Declares the typed view handle for a team member list row. It exposes the avatar image and holds
 * the learner profile as a bindable value, set through the abstract setTeamMember.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;

public abstract class TeamMemberHorizontalListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  /**
   * The row's learner. getTeamMember returns null until a member is set.
   */
  @Bindable
  protected LearnerProfile mTeamMember;

  public TeamMemberHorizontalListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  public abstract void setTeamMember(@Nullable LearnerProfile teamMember);

  @Nullable
  public LearnerProfile getTeamMember() {
    return mTeamMember;
  }

  @NonNull
  public static TeamMemberHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamMemberHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the screen bindings, this takes a parent and attachToRoot. The parent supplies layout
    // params, and with attachToRoot true the row is added to it right away.
    return ViewDataBinding.<TeamMemberHorizontalListItemBinding>inflateInternal(inflater, R.layout._lms_list_item_team_member, root, attachToRoot, component);
  }
}
