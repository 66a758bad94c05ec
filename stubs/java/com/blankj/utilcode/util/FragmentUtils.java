/* Stand-in for utilcode's FragmentUtils (com.blankj.utilcode.util), written from this app's calls, over
 * the support library's FragmentManager: add/replace a fragment in a container (add first removes an added
 * fragment of the same class, its tag), remove fragments, pop the back stack, and find the top fragment.
 * Transactions are committed allowing state loss, in call order. */
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment add, int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment old = fm.findFragmentByTag(add.getClass().getName());
        if (old != null) ft.remove(old);
        ft.add(containerId, add, add.getClass().getName()).commitAllowingStateLoss();
    }

    public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public static void remove(Fragment remove) {
        FragmentManager fm = remove.getFragmentManager();
        if (fm != null) fm.beginTransaction().remove(remove).commitAllowingStateLoss();
    }

    /** Removes every fragment placed in a container (fragments without a view container are left alone). */
    public static void removeAll(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getId() != 0) ft.remove(f);
        }
        ft.commitAllowingStateLoss();
    }

    public static void popAll(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** The last added fragment that sits in a container and is not being removed, or null. */
    public static Fragment getTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getId() != 0 && f.isAdded() && !f.isRemoving()) return f;
        }
        return null;
    }
}
