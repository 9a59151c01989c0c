/*
 * Butter Knife binder that returns an OrderMainFragmentBinding tying OrderMainFragment's annotated
 * views and click handler to the source.
 */
package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OrderMainFragmentBinding;

public final class OrderMainFragment_ViewBinder implements ViewBinder<OrderMainFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderMainFragment target, Object source) {
    return new OrderMainFragmentBinding<>(target, finder, source);
  }
}
