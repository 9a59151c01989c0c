/*
 * Butter Knife view binder for SubmitActivity: bind passes the finder, activity and source to
 * bindActivity, which returns a new SubmitActivityBinding built from them as the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.inbox.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SubmitActivityBinding;

// Generated code from Butter Knife. Do not modify!
public final class SubmitActivity_ViewBinder implements ViewBinder<SubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, SubmitActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SubmitActivity target, Object source) {
    return new SubmitActivityBinding<>(target, finder, source);
  }
}
