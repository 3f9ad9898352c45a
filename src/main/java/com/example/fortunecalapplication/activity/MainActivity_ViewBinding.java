/*
 * ButterKnife binding for MainActivity: views are looked up in a source view, and a missing one
 * fails with a message naming the field or method that needed it. The target and the about view
 * are kept so that unbind can clear them. Because unbind nulls target first, a second unbind
 * throws IllegalStateException.
 */
package com.example.fortunecalapplication.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fortunecalapplication.R;

/**
 * Fills the recycler field and routes the about view's click to the no-argument onViewClicked.
 * unbind reverses both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View aboutView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView = view;
    // The debouncing listener ignores a click until the previous one's posted reset has run, which
    // is why tests idle the main looper between clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
