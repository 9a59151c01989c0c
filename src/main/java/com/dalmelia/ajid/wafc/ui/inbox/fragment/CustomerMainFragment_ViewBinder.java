package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustomerMainFragmentBinding;

public final class CustomerMainFragment_ViewBinder implements ViewBinder<CustomerMainFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerMainFragment target, Object source) {
    return new CustomerMainFragmentBinding<>(target, finder, source);
  }
}
