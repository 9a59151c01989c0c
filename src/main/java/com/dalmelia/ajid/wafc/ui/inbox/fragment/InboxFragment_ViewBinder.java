package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.InboxFragmentBinding;

public final class InboxFragment_ViewBinder implements ViewBinder<InboxFragment> {
  @Override
  public Unbinder bind(Finder finder, InboxFragment target, Object source) {
    return new InboxFragmentBinding<>(target, finder, source);
  }
}
