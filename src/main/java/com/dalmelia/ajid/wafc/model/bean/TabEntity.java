/*
 * Returns the title given to the constructor unchanged, null included. The title cannot be changed
 * afterwards.
 */
package com.dalmelia.ajid.wafc.model.bean;

import unnamed.CustomTabEntity;

/**
 * A text-only tab: no icons, so both icon ids are 0.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
