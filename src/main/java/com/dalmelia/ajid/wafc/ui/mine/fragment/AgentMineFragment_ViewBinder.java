/*
 * Butter Knife binder for AgentMineFragment: bind passes the fragment, finder and source to
 * AgentMineFragmentBinder and returns it as the Unbinder for those bindings.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AgentMineFragmentBinder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AgentMineFragment_ViewBinder implements ViewBinder<AgentMineFragment> {
  @Override
  public Unbinder bind(Finder finder, AgentMineFragment target, Object source) {
    return new AgentMineFragmentBinder<>(target, finder, source);
  }
}
