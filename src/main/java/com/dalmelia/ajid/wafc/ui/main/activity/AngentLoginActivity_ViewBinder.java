/*
 * Connects ButterKnife to AngentLoginActivity: bind casts the target, and createUnbinder returns
 * an AngentLoginActivityBinding built from the target, the finder and the source.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AngentLoginActivityBinding;

public final class AngentLoginActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (AngentLoginActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, AngentLoginActivity target, Object source) {
    return new AngentLoginActivityBinding<>(target, finder, source);
  }
}
