/*
 * Butter Knife view binder for FeatureActivity. bind casts the target to FeatureActivity, so any
 * other target throws ClassCastException, and createBinding returns a FeatureActivityBinding as
 * the Unbinder that releases the bound views.
 */
package com.dalmelia.ajid.wafc.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FeatureActivityBinding;

public final class FeatureActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (FeatureActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, FeatureActivity target,
      Object source) {
    return new FeatureActivityBinding<>(target, finder, source);
  }
}
