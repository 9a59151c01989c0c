/*
 * Butter Knife entry point for HomeFragment: bind wraps target, finder and source in a new
 * HomeFragmentBinding and returns it as the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HomeFragmentBinding;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragmentBinding<>(target, finder, source);
  }
}
