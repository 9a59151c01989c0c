/*
 * Butter Knife entry point for OrderNumberActivity: bind wraps target, finder and source in a new
 * OrderNumberActivityBinding and returns it as the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.inbox.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OrderNumberActivityBinding;

public final class OrderNumberActivity_ViewBinder implements ViewBinder<OrderNumberActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderNumberActivity target, Object source) {
    return new OrderNumberActivityBinding<>(target, finder, source);
  }
}
