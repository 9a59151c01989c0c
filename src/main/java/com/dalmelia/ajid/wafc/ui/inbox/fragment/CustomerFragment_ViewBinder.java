package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustomerFragmentBinding;

public final class CustomerFragment_ViewBinder implements ViewBinder<CustomerFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerFragment target, Object source) {
    return new CustomerFragmentBinding<>(target, finder, source);
  }
}
