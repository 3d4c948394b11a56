package app.dashboard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.cynoren.main_pager;

import java.util.ArrayList;
import java.util.Collections;

import paging.PageChangeCallbacks;
import paging.PagerAdapterBase;

// Keeps a TabHost and a ViewPager in step and supplies the pager's pages as fragments.
public final class TabPagerHelper extends PagerAdapterBase implements TabHost.OnTabChangeListener, PageChangeCallbacks {
    public boolean committing;
    public BackStackRecord curTransaction = null;
    public Fragment curPrimary = null;
    public final FragmentManager fragmentManager;
    /**
     * Holds one ActivityLaunchSpec per tab, in tab order, so a pager position is also a TabHost
     * tab index.
     */
    public final ArrayList tabInfos;
    public final FragmentActivity activity;
    public final TabHost tabHost;
    public final ViewPager viewPager;

    public TabPagerHelper(FragmentActivity fragmentActivity, TabHost host, ViewPager pager) {
        fragmentManager = fragmentActivity.n();
        tabInfos = new ArrayList();
        activity = fragmentActivity;
        tabHost = host;
        viewPager = pager;
        host.setOnTabChangedListener(this);
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
        // Keeps two pages alive on each side of the current one, so up to five page fragments are
        // attached at once.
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
        // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS. The saved value is restored right after the
        // switch, so only this programmatic change is kept from moving focus.
        tabWidget.setDescendantFocusability(393216);
        // This fires onTabChanged, which asks the pager for the page it already shows.
        host.setCurrentTab(i);
        tabWidget.setDescendantFocusability(descendantFocusability);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, Object obj) {
        Fragment fragment = (Fragment) obj;
        // All page changes up to commitTransaction share one transaction, created on first use.
        if (curTransaction == null) {
            FragmentManager manager = fragmentManager;
            curTransaction = new BackStackRecord(manager);
        }
        BackStackRecord transaction = curTransaction;
        FragmentManager owner = fragment.L;
        // A fragment with no manager, or with this transaction's manager, is queued for detach.
        // Any other manager makes the call throw.
        if (owner == null || owner == transaction.p) {
            transaction.b(new FragmentTransaction.Op(6, fragment));
            // Detaching the primary page clears curPrimary, so setPrimaryItem treats the next page
            // as new.
            if (fragment.equals(curPrimary)) {
                curPrimary = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
    }

    @Override
    public final void onPageScrolled(float f, int i, int i2) {
    }

    // Runs the pending transaction immediately.
    @Override
    public final void commitTransaction() {
        BackStackRecord transaction = curTransaction;
        if (transaction != null) {
            // A call made while a commit is already running does not run the transaction again,
            // but it still drops the pending one below.
            if (!committing) {
                try {
                    committing = true;
                    // Runs the queued operations synchronously instead of scheduling them.
                    if (!transaction.g) {
                        FragmentManager manager = transaction.p;
                        if (!(manager.p == null || manager.C)) {
                            manager.v(true);
                            transaction.a(manager.E, manager.F);
                            manager.b = true;
                            try {
                                manager.Q(manager.E, manager.F);
                            } finally {
                                manager.d();
                            }
                            manager.b0();
                            if (manager.D) {
                                manager.D = false;
                                manager.Z();
                            }
                            manager.c.b.values().removeAll(Collections.singleton(null));
                        }
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } finally {
                    committing = false;
                }
            }
            // Cleared on every path, so the next pager update starts a new transaction.
            curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return tabInfos.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        BackStackRecord transaction = curTransaction;
        FragmentManager manager = fragmentManager;
        if (transaction == null) {
            curTransaction = new BackStackRecord(manager);
        }
        // Tags follow "android:switcher:<pager id>:<position>", so pager id 42 at position 1 gives
        // "android:switcher:42:1". A fragment already held under that tag is reused instead of
        // recreated.
        Fragment fragment = manager.B("android:switcher:" + viewGroup.getId() + ":" + ((long) i));
        if (fragment != null) {
            BackStackRecord current = curTransaction;
            current.b(new FragmentTransaction.Op(7, fragment));
        } else {
            ActivityLaunchSpec activityLaunchSpec = (ActivityLaunchSpec) tabInfos.get(i);
            String name = activityLaunchSpec.activityClass.getName();
            Bundle bundle = activityLaunchSpec.extras;
            // New pages are built from the tab's class and extras and added under the same tag.
            fragment = Fragment.instantiate(activity, name, bundle);
            curTransaction.e(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + ((long) i), 1);
        }
        // Every page except the current primary gets false for both calls. setPrimaryItem switches
        // them to true once the page becomes primary.
        if (fragment != this.curPrimary) {
            fragment.R(false);
            fragment.T(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).a0 == view;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment primary = curPrimary;
        // Only a change of page does anything: the old primary gets false and the new one true.
        if (fragment != primary) {
            if (primary != null) {
                primary.R(false);
                curPrimary.T(false);
            }
            fragment.R(true);
            fragment.T(true);
            curPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // The pager's id is part of every fragment tag, so a pager without one is refused (-1 is
        // View.NO_ID).
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void onTabChanged(String str) {
        viewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    /**
     * Adds a tab and its page together, which keeps tabInfos and the TabHost in the same order.
     */
    public final void addTab(TabHost.TabSpec tabSpec, Class cls, Bundle bundle) {
        tabSpec.setContent(new TabContentFactory(activity));
        tabSpec.getTag();
        ActivityLaunchSpec activityLaunchSpec = new ActivityLaunchSpec(cls, bundle);
        ArrayList list = tabInfos;
        list.add(activityLaunchSpec);
        TabHost host = tabHost;
        host.addTab(tabSpec);
        // Tab height is thumbMargin while tabs are hidden and thumbWidth otherwise. It is
        // reapplied to every tab on each add.
        int i = main_pager.thumbWidth;
        if (main_pager.tabsHidden) {
            i = main_pager.thumbMargin;
        }
        for (int index = 0; index < list.size(); index++) {
            host.getTabWidget().getChildAt(index).getLayoutParams().height = i;
        }
        // Tells the pager that getCount has grown.
        notifyDataSetChanged();
    }
}
