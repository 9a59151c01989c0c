/*
 * Connects ButterKnife to AnimActivity: bind casts the target, and createUnbinder returns an
 * AnimActivityBinding built from the target, the finder and the source.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AnimActivityBinding;

public final class AnimActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (AnimActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, AnimActivity target, Object source) {
    return new AnimActivityBinding<>(target, finder, source);
  }
}
