/*
 * Each method posts one form request to a named endpoint and binds it to the lifecycle owner, so
 * the call follows the screen's lifecycle. List queries use executeArray with the ArrayList
 * overload of onSuccess. From those lists only the first element, when one exists, goes to the
 * view. saveCoffee success shows the confirmation. Every other callback override only defers to
 * SimpleHttpCallBack.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.ArrayList;

public class PopularAutPresenter extends BasePresenter<PopularAutContract.View> implements PopularAutContract.Presenter {
    /**
     * Package-private; the activity creates it in bindPresenter and passes itself as the lifecycle
     * owner.
     */
    PopularAutPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestExampleImg(String picType) {
        // The activity passes "coffee" as picType for the example picture.
        HttpRequest.post("querySystemPicture")
                .params("picType", picType)
                .bindLifecycle(mLifecycleOwner).executeArray(PicListBean.class,new SimpleHttpCallBack<PicListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(PicListBean picListBean) {
                super.onSuccess(picListBean);
            }

            @Override
            public void onSuccess(ArrayList<PicListBean> picListBeans) {
                super.onSuccess(picListBeans);
                // With three pictures, only the first reaches showExampleImg; an empty list
                // reaches the view with nothing.
                if (picListBeans.size()!=0){getView().showExampleImg(picListBeans.get(0));}
            }

            @Override
            public void onSuccess(ResultPageListBean<PicListBean> picListBeanResultPageListBean) {
                super.onSuccess(picListBeanResultPageListBean);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    @Override
    public void requestImg(String address, String picType, String mediaCode,String picId){
        // objectType is fixed to "media" while picType varies by caller; the activity sends
        // "person".
        HttpRequest.post("saveMemberPicture")
                .params("picUrl",  address)
                .params("objectCode", mediaCode)
                .params("picType", picType)
                .params("objectType", "media")
                .params("id", picId)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void requestCoffImg(String memberCode, String objectType, String picType) {
        HttpRequest.post("queryMemberPicture")
                .params("objectCode", memberCode)
                .params("objectType", objectType)
                .params("picType", picType)
                .bindLifecycle(mLifecycleOwner).executeArray(PicListBean.class,new SimpleHttpCallBack<PicListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(PicListBean picListBean) {
                super.onSuccess(picListBean);
            }

            @Override
            public void onSuccess(ArrayList<PicListBean> picListBeans) {
                super.onSuccess(picListBeans);
            }

            @Override
            public void onSuccess(ResultPageListBean<PicListBean> picListBeanResultPageListBean) {
                super.onSuccess(picListBeanResultPageListBean);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    @Override
    public void saveCoffee(String coffeeCost, String coffeeFans, String mediaCode,String memberCode) {
        // Sends the values exactly as typed, after the activity's emptiness checks.
        HttpRequest.post("saveCoffee")
                .params("coffeeCost", coffeeCost)
                .params("coffeeFans", coffeeFans)
                .params("mediaCode", mediaCode)
                .params("memberCode", memberCode)
                .bindLifecycle(mLifecycleOwner).execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only the success path shows the dialog; errors are left to
                        // SimpleHttpCallBack.
                        getView().showAuthentication();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void queryCoffee(String mediaCode, String memberCode) {
        // Looks up the stored record for this member and media code.
        HttpRequest.post("queryCoffee")
                .params("memberCode", memberCode)
                .params("mediaCode", mediaCode)
                .bindLifecycle(mLifecycleOwner).executeArray(MediaBean.class,new SimpleHttpCallBack<MediaBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MediaBean mediaBean) {
                super.onSuccess(mediaBean);
            }

            @Override
            public void onSuccess(ArrayList<MediaBean> mediaBeans) {
                super.onSuccess(mediaBeans);
                // The first record prefills the fan count and price; an empty list leaves the
                // fields as they are.
                if (mediaBeans.size() != 0) {
                    getView().showCoffee(mediaBeans.get(0));
                }
            }

            @Override
            public void onSuccess(ResultPageListBean<MediaBean> mediaBeanResultPageListBean) {
                super.onSuccess(mediaBeanResultPageListBean);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
