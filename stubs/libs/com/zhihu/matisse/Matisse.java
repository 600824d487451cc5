// Stand-in for Matisse 0.5 (not served): only the members this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Set;

/**
 * Entry point of the picture picker: from(host).choose(types)...forResult(code) opens
 * com.zhihu.matisse.ui.MatisseActivity (it must be declared in the manifest); the host gets the
 * chosen file paths in onActivityResult and reads them with obtainPathResult.
 */
public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /**
     * Hook for tests and the launcher: when not null, the next forResult does not open the picker
     * but hands these paths at once to the host's onActivityResult (RESULT_OK), then clears it.
     */
    public static volatile List<String> pendingPicks;

    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }
}
