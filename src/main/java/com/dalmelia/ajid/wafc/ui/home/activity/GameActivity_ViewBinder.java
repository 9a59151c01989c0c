/*
 * Butter Knife view binder for GameActivity. bind casts the target to GameActivity, so any other
 * target throws ClassCastException, and createBinding returns a GameActivityBinding as the
 * Unbinder that releases the bound views.
 */
package com.dalmelia.ajid.wafc.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.GameActivityBinding;

public final class GameActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (GameActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, GameActivity target,
      Object source) {
    return new GameActivityBinding<>(target, finder, source);
  }
}
