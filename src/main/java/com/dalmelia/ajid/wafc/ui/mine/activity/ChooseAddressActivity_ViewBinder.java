/*
 * Hands ButterKnife binding of a ChooseAddressActivity to ChooseAddressActivityBinder, which takes
 * the target, finder and source and returns the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ChooseAddressActivityBinder;

public final class ChooseAddressActivity_ViewBinder implements ViewBinder<ChooseAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseAddressActivity target, Object source) {
    return new ChooseAddressActivityBinder<>(target, finder, source);
  }
}
