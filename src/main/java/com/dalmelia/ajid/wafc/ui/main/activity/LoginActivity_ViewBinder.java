/*
 * Butter Knife view binder for LoginActivity; it returns a LoginActivityBinding built from the
 * finder, target and source as the Unbinder for those bindings.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LoginActivityBinding;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityBinding<>(target, finder, source);
  }
}
