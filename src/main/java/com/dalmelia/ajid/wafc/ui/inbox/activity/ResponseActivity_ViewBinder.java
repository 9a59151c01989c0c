/*
 * Butter Knife entry point for ResponseActivity: bind wraps target, finder and source in a new
 * ResponseActivityBinding, returned as the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.inbox.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ResponseActivityBinding;

public final class ResponseActivity_ViewBinder implements ViewBinder<ResponseActivity> {
  @Override
  public Unbinder bind(Finder finder, ResponseActivity target, Object source) {
    return new ResponseActivityBinding<>(target, finder, source);
  }
}
