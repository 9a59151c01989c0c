package com.dalmelia.ajid.wafc.ui.type.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CommodityActivityBinder;

/**
 * Hands binding of CommodityActivity's views to CommodityActivityBinder for the given target
 * and source.
 */
public final class CommodityActivity_ViewBinder implements ViewBinder<CommodityActivity> {
  @Override
  public Unbinder bind(Finder finder, CommodityActivity target, Object source) {
    return new CommodityActivityBinder<>(target, finder, source);
  }
}
