package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AgentInboxMainFragmentBinding;

public final class AgentInboxMainFragment_ViewBinder implements ViewBinder<AgentInboxMainFragment> {
  @Override
  public Unbinder bind(Finder finder, AgentInboxMainFragment target, Object source) {
    return new AgentInboxMainFragmentBinding<>(target, finder, source);
  }
}
