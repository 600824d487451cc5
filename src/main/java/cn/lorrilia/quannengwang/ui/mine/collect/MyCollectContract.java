/*
 * Pairs a view that gets its result as one string with a presenter that requests data by member
 * code.
 */
package cn.lorrilia.quannengwang.ui.mine.collect;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface MyCollectContract {

    interface View extends BaseContract.BaseView {
         void showList(String  result);

    }

    interface Presenter extends BaseContract.BasePresenter<MyCollectContract.View> {

        void requestDatas(String memberCode);

    }

}
