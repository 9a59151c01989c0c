/*
 * Butter Knife binder that returns an OrderFragmentBinding tying OrderFragment's annotated views
 * to the given source.
 */
package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OrderFragmentBinding;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragmentBinding<>(target, finder, source);
  }
}
