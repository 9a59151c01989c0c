/*
 * Butter Knife entry point for TypeFragment; bind builds a TypeFragmentBinder from target, finder
 * and source and returns it as the Unbinder.
 */
package com.dalmelia.ajid.wafc.ui.type.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TypeFragmentBinder;

public final class TypeFragment_ViewBinder implements ViewBinder<TypeFragment> {
    @Override public Unbinder bind(Finder finder, TypeFragment target, Object source) {
        return new TypeFragmentBinder<>(target, finder, source);
    }
}
