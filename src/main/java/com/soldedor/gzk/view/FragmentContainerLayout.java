/*
 * Hosts one fragment at a time inside this FrameLayout, using an Adapter that creates fragments
 * lazily and switches between them by showing the chosen one and hiding the previous one rather
 * than replacing it. The layout hands its own view id to the adapter as the container, so it
 * relies on having an id before setAdapter is called. Fragments are looked up again by a tag built
 * from the adapter's class name and position, so ones already held by the FragmentManager are
 * reused. Installing a different adapter first removes every fragment the old one tagged.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentContainerLayout extends FrameLayout {

    public static int INVALID_POSITION = -1;

    private Adapter mAdapter;

    public FragmentContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(Adapter adapter, int position) {
        // Passing the same adapter again keeps its fragments. A different adapter has the old
        // fragments removed first, because two adapters of the same class build identical tags and
        // the new one would otherwise pick up stale fragments.
        if (mAdapter != null && mAdapter != adapter) {
            mAdapter.destroy();
        }
        mAdapter = adapter;
        mAdapter.setContainerId(getId());
        mAdapter.setCurPosition(position);
    }

    public void setCurPosition(int pos) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setCurPosition(pos);
    }

    public int getCurPosition() {
        if (mAdapter != null) {
            return mAdapter.getCurPosition();
        }
        // Returned when no adapter is set.
        return INVALID_POSITION;
    }

    public Fragment getFragment(int pos) {
        if (mAdapter == null) {
            return null;
        }
        return mAdapter.findFragment(pos);
    }

    public interface Callback {
        /**
         * 页面切换
         */
        void onPageChanged(int current, int last);
    }

    public abstract static class Adapter {

        public static int INVALID_POSITION = -1;

        private final FragmentManager mFragmentManager;

        private int mCurPosition = INVALID_POSITION;

        private int mContainerId;

        private Callback callback;

        public Adapter(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        protected abstract int getItemCount();

        protected abstract Fragment createFragment(int position);

        /**
         * 切换页面
         */
        void setCurPosition(int position) {
            // Repeating the current position does nothing: no transaction is made and the callback
            // does not fire.
            if (position == mCurPosition) {
                return;
            }
            // The position must lie in 0..getItemCount()-1, since getFragment gives null outside
            // that range. A null current fragment is expected, for example -1 before the first
            // switch.
            Fragment fragment = getFragment(position);
            Fragment curFragment = getFragment(mCurPosition);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                fragmentTransaction.add(mContainerId, fragment, getFragmentTag(position));
            }
            if (!fragment.isVisible()) {
                fragmentTransaction.show(fragment);
            }
            if (curFragment != null && curFragment.isVisible()) {
                fragmentTransaction.hide(curFragment);
            }
            fragmentTransaction.commit();
            // The callback runs before mCurPosition is updated, so it receives the old position as
            // last. Because commit() is asynchronous, the new fragment may not be attached yet
            // when it runs.
            if (callback != null) {
                callback.onPageChanged(position, mCurPosition);
            }
            mCurPosition = position;
        }

        int getCurPosition() {
            return mCurPosition;
        }

        Fragment getFragment(int position) {
            // With 3 items, positions 0 to 2 pass, while -1 and 3 return null.
            if (position < 0 || position > (getItemCount() - 1)) {
                return null;
            }
            Fragment fragment = findFragment(position);
            // A fragment not found by tag is created but not added here; setCurPosition adds it
            // under its tag.
            if (fragment == null) {
                fragment = createFragment(position);
            }
            return fragment;
        }

        public Fragment findFragment(int position) {
            return mFragmentManager.findFragmentByTag(getFragmentTag(position));
        }

        void destroy() {
            int size = getItemCount();
            if (size == 0) {
                return;
            }
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < size; i++) {
                Fragment fragment = findFragment(i);
                if (fragment != null) {
                    fragmentTransaction.remove(fragment);
                }
            }
            // commitNow removes the fragments synchronously, so a following adapter's findFragment
            // no longer sees them.
            fragmentTransaction.commitNow();
        }

        void setContainerId(int containerId) {
            mContainerId = containerId;
        }

        private String getFragmentTag(int position) {
            // For example, an adapter class com.example.PagesAdapter gives the tag
            // com.example.PagesAdapter_2 for position 2.
            return getClass().getName() + "_" + position;
        }

    }
}
