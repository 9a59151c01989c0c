/*
 * Serves a list of fragments to a ViewPager and lets one slot be swapped for a new fragment at
 * runtime. Each fragment's hashCode is both its item id and its key in two id-to-position maps:
 * idToPosition describes the list as the pager last laid it out, and idToPositionSnapshot
 * describes it after a change. replaceFragment rebuilds the snapshot, notifies the pager, and only
 * then rebuilds idToPosition, so getItemPosition can compare new and old positions during that
 * notification.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private SparseArray<String> idToPosition;
    private SparseArray<String> idToPositionSnapshot;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        fragments = fragmentList;
        fragmentManager = fm;

        idToPosition = new SparseArray<String>();
        idToPositionSnapshot = new SparseArray<String>();

        rebuildPositions();
        rebuildSnapshot();
    }

    private void rebuildPositions() {
        idToPosition.clear();
        for (int i = 0; i < fragments.size(); i++) {
            idToPosition.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    private void rebuildSnapshot() {
        idToPositionSnapshot.clear();
        for (int i = 0; i < fragments.size(); i++) {
            idToPositionSnapshot.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // This matches the map keys because getItemId widens hashCode to long and intValue narrows
        // it back unchanged.
        int id = object.hashCode();
        String positionSnapshot = idToPositionSnapshot.get(id);
        // The fragment is absent from the new list, like the one just replaced, so the pager drops
        // its page.
        if (positionSnapshot == null) {
            return POSITION_NONE;
        }

        int count = idToPosition.size();
        for (int i = 0; i < count; i++) {
            int key = idToPosition.keyAt(i);
            if (key == id) {
                if (positionSnapshot.equals(idToPosition.get(key))) {
                    return POSITION_UNCHANGED;
                }

                return POSITION_NONE;
            }
        }

        // An id missing from the old map is a newly inserted fragment, which keeps its page. For
        // example, replacing B in [A,B,C] with D returns NONE for B and UNCHANGED for A, C and D.
        return POSITION_UNCHANGED;
    }

    public void replaceFragment(int position, Fragment newFragment) {
        removeFragment(fragments.get(position));
        fragments.set(position, newFragment);
        refreshPositions();
    }

    private void refreshPositions() {
        rebuildSnapshot();
        this.notifyDataSetChanged();
        rebuildPositions();
    }

    private void removeFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        // commitNow runs the removal before the list is changed and the pager is notified.
        ft.commitNow();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
