// Stand-in for blankj utilcode (no served version has every member this app calls): only the members this app calls.
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds the fragment into the container, tagged with its class name. A fragment of the same
     * class already added there is removed in the same transaction, so it is replaced.
     */
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        String tag = add.getClass().getName();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment old = fm.findFragmentByTag(tag);
        if (old != null && old.isAdded() && old.getId() == containerId) {
            transaction.remove(old);
        }
        transaction.add(containerId, add, tag);
        transaction.commitAllowingStateLoss();
    }
}
