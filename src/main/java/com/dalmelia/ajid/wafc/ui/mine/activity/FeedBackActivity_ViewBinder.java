/*
 * Butter Knife entry point that binds FeedBackActivity's views and click handlers by delegating to
 * FeedBackActivityBinder for the given source.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FeedBackActivityBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivityBinder<>(target, finder, source);
  }
}
