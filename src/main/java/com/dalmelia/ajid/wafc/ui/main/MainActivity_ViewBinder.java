/*
 * Connects ButterKnife to MainActivity: bind casts the target, and createUnbinder returns a
 * MainActivityBinding built from the target, the finder and the source.
 */
package com.dalmelia.ajid.wafc.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainActivityBinding;

public final class MainActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MainActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MainActivity target, Object source) {
    return new MainActivityBinding<>(target, finder, source);
  }
}
