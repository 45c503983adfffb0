/*
 * Binds RankItemFragment to its layout: the constructor looks up each annotated view by id in the
 * given root and assigns it to the matching field, and unbind sets the same fields back to null.
 * The fragment's code uses these fields, so they are usable only between construction of this
 * binding and unbind.
 */
package com.veldalin.sns.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.CircleHeadImageView;
import com.veldalin.sns.view.EmptyView;

public class RankItemFragment_ViewBinding implements Unbinder {
  private RankItemFragment target;

  public RankItemFragment_ViewBinding(RankItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name goes into that error message.
    target.rank1AvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_1_avatar_iv, "field 'rank1AvatarIv'", CircleHeadImageView.class);
    target.rank1NameTv = Utils.findRequiredViewAsType(source, R.id.rank_1_name_tv, "field 'rank1NameTv'", TextView.class);
    target.rank1CityTv = Utils.findRequiredViewAsType(source, R.id.rank_1_city_tv, "field 'rank1CityTv'", TextView.class);
    target.rank2AvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_2_avatar_iv, "field 'rank2AvatarIv'", CircleHeadImageView.class);
    target.rank2NameTv = Utils.findRequiredViewAsType(source, R.id.rank_2_name_tv, "field 'rank2NameTv'", TextView.class);
    target.rank2CityTv = Utils.findRequiredViewAsType(source, R.id.rank_2_city_tv, "field 'rank2CityTv'", TextView.class);
    target.rank3AvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_3_avatar_iv, "field 'rank3AvatarIv'", CircleHeadImageView.class);
    target.rank3NameTv = Utils.findRequiredViewAsType(source, R.id.rank_3_name_tv, "field 'rank3NameTv'", TextView.class);
    target.rank3CityTv = Utils.findRequiredViewAsType(source, R.id.rank_3_city_tv, "field 'rank3CityTv'", TextView.class);
    // The list shows the users after the first three; the empty view covers the case of no data.
    target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'rankRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    RankItemFragment target = this.target;
    // Guards against a second unbind. target is cleared next, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment no longer refers to the
    // views of a destroyed layout.
    target.rank1AvatarIv = null;
    target.rank1NameTv = null;
    target.rank1CityTv = null;
    target.rank2AvatarIv = null;
    target.rank2NameTv = null;
    target.rank2CityTv = null;
    target.rank3AvatarIv = null;
    target.rank3NameTv = null;
    target.rank3CityTv = null;
    target.rankRv = null;
    target.emptyView = null;
  }
}
