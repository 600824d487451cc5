/*
 * Presenter for the image upload fragment; it adds nothing to BasePresenter and only passes the
 * lifecycle owner up.
 */
package cn.lorrilia.quannengwang.fragment;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class UploadImagePresenter
        extends BasePresenter<UploadImageContract.View> implements UploadImageContract.Presenter {

    UploadImagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
