/*
 * Binds the title bar, search box and list of FansListActivity and forwards every finished edit of
 * the search box to onSearch. unbind removes the watcher, nulls the fields and then drops its own
 * reference. A repeated unbind fails, because the first one clears target.
 */
package com.veldalin.sns.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

/**
 * Also binds WatchListActivity, which has no binding of its own.
 */
public class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  /**
   * Kept so unbind can remove exactly this watcher from the search box.
   */
  private TextWatcher searchWatcher;

  /**
   * Takes a FansListActivity, so a subclass such as WatchListActivity can be passed in and bound
   * the same way.
   */
  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'edtSearch' and method 'onSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback that onSearch asks
    // for; the other two methods do nothing.
    searchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSearch();
      }
    };
    target.edtSearch.addTextChangedListener(searchWatcher);
  }

  @Override
  public void unbind() {
    FansListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removed through edtSearch before that field is nulled on the next lines.
    target.edtSearch.removeTextChangedListener(searchWatcher);
    searchWatcher = null;
    target.titleBar = null;
    target.edtSearch = null;
    target.recyclerView = null;
  }
}
