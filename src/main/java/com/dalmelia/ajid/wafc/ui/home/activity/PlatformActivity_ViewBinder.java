/*
 * Butter Knife view binder for PlatformActivity. bind casts the target to PlatformActivity, so any
 * other target throws ClassCastException, and createBinding returns a PlatformActivityBinding as
 * the Unbinder that releases the bound views.
 */
package com.dalmelia.ajid.wafc.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlatformActivityBinding;

public final class PlatformActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (PlatformActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, PlatformActivity target,
      Object source) {
    return new PlatformActivityBinding<>(target, finder, source);
  }
}
