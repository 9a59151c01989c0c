/*
 * Butter Knife entry point for TypeMainFragment; bind builds a TypeMainFragmentBinder from target,
 * finder and source and returns it as the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.type.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TypeMainFragmentBinder;

public final class TypeMainFragment_ViewBinder implements ViewBinder<TypeMainFragment> {
    @Override public Unbinder bind(Finder finder, TypeMainFragment target, Object source) {
        return new TypeMainFragmentBinder<>(target, finder, source);
    }
}
