/*
 * Butter Knife binder for CollectionFragment: bind passes the fragment, finder and source to
 * CollectionFragmentBinder and returns it as the Unbinder for those bindings.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CollectionFragmentBinder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class CollectionFragment_ViewBinder implements ViewBinder<CollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, CollectionFragment target, Object source) {
    return new CollectionFragmentBinder<>(target, finder, source);
  }
}
