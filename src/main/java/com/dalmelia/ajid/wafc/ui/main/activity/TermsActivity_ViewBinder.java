/*
 * Butter Knife view binder for TermsActivity; it returns a TermsActivityBinder built from the
 * finder, target and source as the Unbinder for those bindings.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TermsActivityBinder;

public final class TermsActivity_ViewBinder implements ViewBinder<TermsActivity> {
  @Override
  public Unbinder bind(Finder finder, TermsActivity target, Object source) {
    return new TermsActivityBinder<>(target, finder, source);
  }
}
