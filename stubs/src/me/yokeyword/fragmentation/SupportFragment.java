// Stand-in for Fragmentation's SupportFragment (not served): a fragment with a lazy init on first sight.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * onLazyInitView(savedInstanceState) runs once per created view, when the fragment is first
 * visible: not hidden, its user-visible hint set (pager pages get it when they become current), and
 * its parent fragments visible too.
 */
public class SupportFragment extends Fragment {
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        dispatchLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchLazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    /**
     * Runs once, when the fragment is first visible after its view was created.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    private boolean isVisibleNow() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    private void dispatchLazyInit() {
        if (!lazyInitDone && getView() != null && isAdded() && isVisibleNow()) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        // Children wait for their parent: now that this one may be visible, they check again.
        if (isAdded() && getView() != null && isVisibleNow()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchLazyInit();
                }
            }
        }
    }
}
