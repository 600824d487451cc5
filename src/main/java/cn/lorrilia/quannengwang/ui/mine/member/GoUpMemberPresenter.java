/*
 * Presenter for the membership screen. It adds nothing to BasePresenter beyond handing the
 * lifecycle owner to its constructor.
 */
package cn.lorrilia.quannengwang.ui.mine.member;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class GoUpMemberPresenter extends BasePresenter<GoUpMemberContract.View> implements GoUpMemberContract.Presenter {


    GoUpMemberPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

}
