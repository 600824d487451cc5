/*
 * Defines the contract between the task-detail screen and its presenter: the presenter loads a
 * task's detail and the member's media list and saves an order, and the view shows results or
 * closes itself.
 */
package cn.lorrilia.quannengwang.ui.task;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.TaskDetailBean;

import java.util.List;

public interface TaskItemDetailContract {
    interface View extends BaseContract.BaseView {
        void finishThisPage();

        void showTaskDetail(TaskDetailBean data);

        void showMedia(List<MediaBean> mediaBean);
    }

    interface Presenter extends BaseContract.BasePresenter<TaskItemDetailContract.View> {
        void requestDetail(String taskCode, String keyWords);

        void postTask(String memberCode, String taskCode, String mediaCode);

        void getMemberType(String memberCode);
    }
}
