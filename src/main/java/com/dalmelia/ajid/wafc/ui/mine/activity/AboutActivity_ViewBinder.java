/*
 * Hands ButterKnife binding of an AboutActivity to AboutActivityBinder, which takes the target,
 * finder and source and returns the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AboutActivityBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivityBinder<>(target, finder, source);
  }
}
