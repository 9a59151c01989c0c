/*
 * Butter Knife view binder for StartActivity; it returns a StartActivityBinding built from the
 * finder, target and source as the Unbinder for those bindings.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.StartActivityBinding;

public final class StartActivity_ViewBinder implements ViewBinder<StartActivity> {
  @Override
  public Unbinder bind(Finder finder, StartActivity target, Object source) {
    return new StartActivityBinding<>(target, finder, source);
  }
}
