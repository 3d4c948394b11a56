/*
 * Acts as the ViewPager's adapter and as the listener for both the pager and a TabHost, so
 * switching either one moves the other to the same index. addTab registers each tab, records its
 * fragment class and arguments in tabInfos and resizes the tab strip. Pages are fragments handled
 * through one pending FragmentTransaction that instantiateItem and destroyItem share and
 * finishUpdate commits. Fragments are detached rather than removed, then found again by a tag
 * built from container id and position, and setPrimaryItem leaves only the current page's fragment
 * menu-visible and user-visible.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.cynoren.main_pager;

import java.util.ArrayList;
import java.util.Collections;

import androidx.viewpager.widget.PagerAdapter;

// Keeps a TabHost and a ViewPager in step and supplies the pager's pages as fragments.
public final class TabPagerHelper extends PagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Set only while finishUpdate commits, so a nested finishUpdate during that commit does not
     * commit the same transaction again.
     */
    public boolean committing;
    /**
     * Opened lazily by instantiateItem or destroyItem and shared by them until finishUpdate
     * commits it and sets it back to null.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Fragment of the current page, the only one left menu-visible and user-visible.
     */
    public Fragment curPrimary = null;
    public final FragmentManager fragmentManager;
    /**
     * One ActivityLaunchSpec per tab in tab order; its size is the page count, so pages and tabs
     * share indices.
     */
    public final ArrayList tabInfos;
    public final FragmentActivity activity;
    public final TabHost tabHost;
    public final ViewPager viewPager;

    public TabPagerHelper(FragmentActivity fragmentActivity, TabHost host, ViewPager pager) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
        tabInfos = new ArrayList();
        activity = fragmentActivity;
        tabHost = host;
        viewPager = pager;
        host.setOnTabChangedListener(this);
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
        // Keeps two pages on each side of the current one instantiated.
        pager.setOffscreenPageLimit(2);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    // Selects the matching tab without letting the tab strip take focus.
    @Override
    public final void onPageSelected(int i) {
        TabHost host = tabHost;
        ViewGroup tabWidget = host.getTabWidget();
        int descendantFocusability = tabWidget.getDescendantFocusability();
        // The saved value is restored right after the switch, so only this programmatic change is
        // kept from moving focus.
        tabWidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        host.setCurrentTab(i);
        tabWidget.setDescendantFocusability(descendantFocusability);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (curTransaction == null) {
            FragmentManager manager = fragmentManager;
            curTransaction = manager.beginTransaction();
        }
        FragmentTransaction transaction = curTransaction;
        // Detaching keeps the fragment in the manager, so instantiateItem can find it by tag and
        // reattach it instead of building a new one.
        transaction.detach(fragment);
        // Forgets the primary when its page goes away, so setPrimaryItem treats the next page as a
        // change.
        if (fragment.equals(curPrimary)) {
            curPrimary = null;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    // Runs the pending transaction immediately.
    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = curTransaction;
        if (transaction != null) {
            if (!committing) {
                try {
                    committing = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    committing = false;
                }
            }
            // The transaction is dropped even when a commit is already in progress.
            curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return tabInfos.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        FragmentTransaction transaction = curTransaction;
        FragmentManager manager = fragmentManager;
        if (transaction == null) {
            curTransaction = manager.beginTransaction();
        }
        // Tags take the form android:switcher:<container id>:<position>, e.g. container 42 and
        // position 1 give "android:switcher:42:1".
        Fragment fragment = manager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + ((long) i));
        if (fragment != null) {
            FragmentTransaction current = curTransaction;
            current.attach(fragment);
        } else {
            ActivityLaunchSpec activityLaunchSpec = (ActivityLaunchSpec) tabInfos.get(i);
            String name = activityLaunchSpec.activityClass.getName();
            Bundle bundle = activityLaunchSpec.extras;
            // A new page's fragment is built from the tab's class name and extras and added to the
            // container under the same tag.
            fragment = Fragment.instantiate(activity, name, bundle);
            curTransaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + ((long) i));
        }
        // Every page except the current primary starts hidden from menus and marked not
        // user-visible until setPrimaryItem picks it.
        if (fragment != this.curPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page belongs to the fragment whose root view it is.
        return ((Fragment) obj).getView() == view;
    }

    public final void onAttach() {
    }

    public final void onDetach() {
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment primary = curPrimary;
        if (fragment != primary) {
            // The old primary is hidden before the new one is shown, so at most one fragment is
            // visible at a time.
            if (primary != null) {
                primary.setMenuVisibility(false);
                curPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            curPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // A view id is required because the fragment tags are built from it.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void onTabChanged(String str) {
        // Moving the pager fires onPageSelected, which sets the same tab again.
        viewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    public final void addTab(TabHost.TabSpec tabSpec, Class cls, Bundle bundle) {
        // Each tab's content comes from a TabContentFactory built on the activity.
        tabSpec.setContent(new TabContentFactory(activity));
        tabSpec.getTag();
        ActivityLaunchSpec activityLaunchSpec = new ActivityLaunchSpec(cls, bundle);
        ArrayList list = tabInfos;
        list.add(activityLaunchSpec);
        TabHost host = tabHost;
        host.addTab(tabSpec);
        // Every tab, not just the new one, gets the same height: columnWidth normally, or
        // columnSpacing when hideTabs is set.
        int i = main_pager.columnWidth;
        if (main_pager.hideTabs) {
            i = main_pager.columnSpacing;
        }
        for (int index = 0; index < list.size(); index++) {
            host.getTabWidget().getChildAt(index).getLayoutParams().height = i;
        }
        // Tells the pager that the page count grew, so the new tab's page can be created.
        notifyDataSetChanged();
    }
}
