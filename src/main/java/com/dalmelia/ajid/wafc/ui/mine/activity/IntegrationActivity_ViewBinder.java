/*
 * Butter Knife entry point that binds IntegrationActivity's views and click handlers by delegating
 * to IntegrationActivityBinder for the given source.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.IntegrationActivityBinder;

public final class IntegrationActivity_ViewBinder implements ViewBinder<IntegrationActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationActivity target, Object source) {
    return new IntegrationActivityBinder<>(target, finder, source);
  }
}
