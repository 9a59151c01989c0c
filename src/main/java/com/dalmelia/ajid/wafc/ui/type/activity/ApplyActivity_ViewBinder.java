/*
 * Connects ApplyActivity to Butter Knife view binding. bind passes straight through to
 * createUnbinder, which builds an ApplyActivityBinder from the target, the finder and the source;
 * unbinding that returned Unbinder releases the bindings.
 */
package com.dalmelia.ajid.wafc.ui.type.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ApplyActivityBinder;

public final class ApplyActivity_ViewBinder implements ViewBinder<ApplyActivity> {
  public ApplyActivity_ViewBinder() {
  }

  public Unbinder bind(final Finder finder, final ApplyActivity target, Object source) {
    return this.createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final ApplyActivity target, Object source) {
    return new ApplyActivityBinder<>(target, finder, source);
  }
}
