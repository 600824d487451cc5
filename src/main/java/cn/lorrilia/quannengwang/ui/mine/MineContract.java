package cn.lorrilia.quannengwang.ui.mine;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.UserBean;

import java.util.List;

/**
 * Contract for the mine screen. The view receives user info, media and a refresh result flag; the
 * presenter exposes one request taking a member code.
 */
public interface MineContract {
    interface View extends BaseContract.BaseView {
        void showMsgLength(String length);
        void showUserInfo(List<UserBean> userBeans);
        void showMedia(List<MediaBean> mediaBeans);
        void refreshFinish(boolean isSuccess);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData(String memberCode);

    }
}
