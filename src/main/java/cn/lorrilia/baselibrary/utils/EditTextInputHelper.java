/*
 * Reports to a listener whether every given EditText currently holds text. Each field's change
 * stream drops its first emission, so nothing reaches the listener until every field has been
 * edited at least once. After that, each edit to any field gives a fresh true or false. The
 * combined stream goes through RxUtils.bindLifecycleOwner(owner) before it is subscribed.
 */
package cn.lorrilia.baselibrary.utils;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.RxUtils;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EditTextInputHelper {

    public EditTextInputHelper(LifecycleOwner owner, Consumer<Boolean> onListener, EditText... views) {
        List<Observable<CharSequence>> observables = new ArrayList<>(views.length);

        for (EditText editText : views) {
            // skip(1) drops the value RxTextView sends on subscription, so text that is already
            // present does not count until the user changes it.
            observables.add(RxTextView.textChanges(editText).skip(1));
        }

        // combineLatest waits until every source has emitted once, then recomputes from the newest
        // value of each field whenever any one of them changes.
        Observable.combineLatest(
                observables,
                args -> {
                    for (Object arg : args) {
                        // Only null or zero-length text counts as empty here; a field holding just
                        // a space still passes.
                        if (TextUtils.isEmpty((CharSequence) arg)) {
                            return false;
                        }
                    }
                    return true;
                })
                .as(RxUtils.bindLifecycleOwner(owner))
                .subscribe(onListener);
    }

}
