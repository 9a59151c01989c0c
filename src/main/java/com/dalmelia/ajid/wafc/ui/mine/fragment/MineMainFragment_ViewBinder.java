/*
 * Connects MineMainFragment to Butter Knife view binding. bind passes straight through to
 * createUnbinder, which returns a new MineMainFragmentBinder made from the target, the finder and
 * the source; unbinding that returned Unbinder releases those bindings.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MineMainFragmentBinder;

public final class MineMainFragment_ViewBinder implements ViewBinder<MineMainFragment> {
  public MineMainFragment_ViewBinder() {
  }

  public Unbinder bind(final Finder finder, final MineMainFragment target, Object source) {
    return this.createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final MineMainFragment target, Object source) {
    return new MineMainFragmentBinder<>(target, finder, source);
  }
}
