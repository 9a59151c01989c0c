/*
 * Connects HistoryFragment to Butter Knife view binding. bind passes straight through to
 * createUnbinder, which builds a HistoryFragmentBinder from the target, the finder and the source
 * view; unbinding that returned Unbinder releases the bindings.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HistoryFragmentBinder;

public final class HistoryFragment_ViewBinder implements ViewBinder<HistoryFragment> {
  public HistoryFragment_ViewBinder() {
  }

  public Unbinder bind(final Finder finder, final HistoryFragment target, Object source) {
    return this.createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final HistoryFragment target, Object source) {
    return new HistoryFragmentBinder<>(target, finder, source);
  }
}
