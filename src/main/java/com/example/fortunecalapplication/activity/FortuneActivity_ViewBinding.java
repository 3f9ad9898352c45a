/*
 * Looks up FortuneActivity's views by id under a root view and stores them in its fields. Clicks
 * on back, item1 and item2 go through debounced listeners to onViewClicked(View), which switches
 * on the clicked id. unbind clears the fields and listeners, and throws if the binding was already
 * cleared.
 */
package com.example.fortunecalapplication.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fortunecalapplication.R;
import com.github.clans.fab.FloatingActionMenu;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class FortuneActivity_ViewBinding implements Unbinder {
  private FortuneActivity target;

  private View backView;

  private View item1View;

  private View item2View;

  /**
   * The decor view is the root, so every id below must be in the activity's window.
   */
  public FortuneActivity_ViewBinding(FortuneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FortuneActivity_ViewBinding(final FortuneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout mismatch fails at bind time.
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", ArcProgress.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'layout'", ConstraintLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    // Array order fixes the indexes initViewData uses: 0 title, 1 date_time, 2 health, 3 love, 4
    // money, 5 work, 6 color_number_qFriend, 7 summary_text. Every lookup is required, so the
    // filtered array keeps all eight.
    target.textViews = Utils.arrayFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.date_time, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.health, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.love, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.money, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.work, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.color_number_qFriend, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.summary_text, "field 'textViews'", TextView.class)});
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The clicked views are kept only so unbind can detach their listeners.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, so a repeat call fails
    // at the check.
    FortuneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.layout = null;
    target.menu = null;
    target.textViews = null;

    backView.setOnClickListener(null);
    backView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
  }
}
