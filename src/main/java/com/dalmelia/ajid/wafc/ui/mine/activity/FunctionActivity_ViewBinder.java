/*
 * Butter Knife entry point that binds FunctionActivity's views by delegating to
 * FunctionActivityBinder for the given target and source.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FunctionActivityBinder;

public final class FunctionActivity_ViewBinder implements ViewBinder<FunctionActivity> {
  @Override
  public Unbinder bind(Finder finder, FunctionActivity target, Object source) {
    return new FunctionActivityBinder<>(target, finder, source);
  }
}
