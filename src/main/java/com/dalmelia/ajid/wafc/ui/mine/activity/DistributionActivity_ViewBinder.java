/*
 * Hands ButterKnife binding of a DistributionActivity to DistributionActivityBinder, which takes
 * the target, finder and source and returns the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DistributionActivityBinder;

public final class DistributionActivity_ViewBinder implements ViewBinder<DistributionActivity> {
  @Override
  public Unbinder bind(Finder finder, DistributionActivity target, Object source) {
    return new DistributionActivityBinder<>(target, finder, source);
  }
}
