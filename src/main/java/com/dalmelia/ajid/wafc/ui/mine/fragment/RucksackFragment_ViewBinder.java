/*
 * Connects RucksackFragment to Butter Knife view binding. bind passes straight through to
 * createUnbinder, which returns a new RucksackFragmentBinder made from the target, the finder and
 * the source; unbinding that returned Unbinder releases those bindings.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.RucksackFragmentBinder;

public final class RucksackFragment_ViewBinder implements ViewBinder<RucksackFragment> {
  public RucksackFragment_ViewBinder() {
  }

  public Unbinder bind(final Finder finder, final RucksackFragment target, Object source) {
    return this.createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final RucksackFragment target, Object source) {
    return new RucksackFragmentBinder<>(target, finder, source);
  }
}
