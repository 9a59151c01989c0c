/*
 * Hands ButterKnife binding of an AddressActivity to AddressActivityBinder, which takes the
 * target, finder and source and returns the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AddressActivityBinder;

public final class AddressActivity_ViewBinder implements ViewBinder<AddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressActivity target, Object source) {
    return new AddressActivityBinder<>(target, finder, source);
  }
}
