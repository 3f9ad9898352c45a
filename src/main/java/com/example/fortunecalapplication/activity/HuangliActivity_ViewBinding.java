/*
 * Binds HuangliActivity's calendar, text and image views by id under a root view. Clicks on
 * month_day, shrink and back go through debounced listeners to onViewClicked(View). unbind nulls
 * the seven fields and detaches the three listeners, throwing if the binding is already cleared.
 */
package com.example.fortunecalapplication.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fortunecalapplication.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class HuangliActivity_ViewBinding implements Unbinder {
  private HuangliActivity target;

  private View monthDayView;

  private View shrinkView;

  private View backView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public HuangliActivity_ViewBinding(HuangliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuangliActivity_ViewBinding(final HuangliActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or its view is not the named class.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    // monthDay is both a field and a click target, so the view is found once, cast into the field
    // and then given the listener; shrink below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.month_day, "field 'monthDay' and method 'onViewClicked'");
    target.monthDay = Utils.castView(view, R.id.month_day, "field 'monthDay'", TextView.class);
    monthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.nong = Utils.findRequiredViewAsType(source, R.id.nong, "field 'nong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shrink, "field 'shrink' and method 'onViewClicked'");
    target.shrink = Utils.castView(view, R.id.shrink, "field 'shrink'", ImageView.class);
    shrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target first lets the fields be nulled after this.target is cleared, so a repeat
    // call fails at the check.
    HuangliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.description = null;
    target.calendarLayout = null;
    target.monthDay = null;
    target.year = null;
    target.nong = null;
    target.shrink = null;

    monthDayView.setOnClickListener(null);
    monthDayView = null;
    shrinkView.setOnClickListener(null);
    shrinkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
