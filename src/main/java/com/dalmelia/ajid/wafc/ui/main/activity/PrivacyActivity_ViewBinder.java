/*
 * Butter Knife view binder for PrivacyActivity; it returns a PrivacyActivityBinding built from the
 * finder, target and source as the Unbinder for those bindings.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PrivacyActivityBinding;

public final class PrivacyActivity_ViewBinder implements ViewBinder<PrivacyActivity> {
  @Override
  public Unbinder bind(Finder finder, PrivacyActivity target, Object source) {
    return new PrivacyActivityBinding<>(target, finder, source);
  }
}
