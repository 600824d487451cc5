/*
 * Loads data for the authentication screen and submits its form, reporting each result to the
 * bound view. The area and trade lookups first read a disk cache keyed "all_address_json" or
 * "all_trade_json". On a hit, the JSON is parsed in an Rx chain; on a miss, the server is queried,
 * and for areas the flat reply is nested by level and written back to the cache so later calls
 * skip the network. The remaining methods post form parameters and call one view method on
 * success. Every request is bound to the lifecycle owner given to the constructor.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.beans.AuthentictionRequestBean;
import cn.lorrilia.quannengwang.model.AreaBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.TradeBean;
import cn.lorrilia.quannengwang.model.TradeListBean;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.View>
    implements AuthenticationContract.Presenter {

  /**
   * Passes the owner to the base presenter; each request below binds itself to mLifecycleOwner.
   */
  AuthenticationPresenter(LifecycleOwner owner) {
    super(owner);
  }

  @Override
  public void requestArea() {
    // With an empty string as the default, a missing entry and an empty cached value are treated
    // alike, and both fall through to the network request.
    String json = CacheDiskUtils.getInstance().getString("all_address_json", "");
    if (!TextUtils.isEmpty(json)) {
      // Loading is shown on subscribe and hidden again on either complete or error. The error path
      // also shows the message as a toast.
      Observable.just(json)
          .map(s -> JSONObject.parseArray(json, AreaBean.class))
          .compose(RxUtils.rxSchedulerHelper())
          .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
          .subscribe(new BaseObserver<List<AreaBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
              super.onSubscribe(d);
              getView().showLoading();
            }

            @Override
            public void onNext(List<AreaBean> list) {
              super.onNext(list);
              getView().showArea(list);
            }

            @Override
            public void onComplete() {
              super.onComplete();
              getView().hideLoading();
            }

            @Override
            public void onError(ApiException e) {
              getView().hideLoading();
              ToastUtils.show(e.getMessage());
            }
          });
    } else {
      HttpRequest.post("queryArea")
          .bindLifecycle(mLifecycleOwner)
          .executeArray(AreaBean.class, new SimpleHttpCallBack<AreaBean>() {
            @Override
            public void onStart() {
              super.onStart();
              getView().showLoading();
            }

            @Override
            public void onSuccess(ArrayList<AreaBean> areaBeans) {
              super.onSuccess(areaBeans);
              // Rebuilds the flat list into a tree and depends on the server's order: each level-2
              // entry attaches to the last level-1 entry seen, and each level-3 entry attaches to
              // that parent's last level-2 entry. For input P(1), C(2), D(3), E(3), F(2), the
              // result is [P], with P's list [C, F] and C's list [D, E]. A level-2 entry before
              // any level-1 entry, or a level-3 entry with no level-2 before it, makes get(size -
              // 1) use index -1 and throw. Entries with any other level are dropped.
              ArrayList<AreaBean> areaBeanList = new ArrayList<>();
              for(AreaBean areaBean : areaBeans){
                //一级
                if("1".equals(areaBean.getLevel())){
                  areaBean.setCityList(new ArrayList<>());
                  areaBeanList.add(areaBean);
                }else if ("2".equals(areaBean.getLevel())){
                  //二级
                  final List<AreaBean> cities
                      = areaBeanList.get(areaBeanList.size() - 1).getCityList();
                  cities.add(areaBean);
                  // Each city gets an empty list up front, so that level-3 entries can be added to
                  // it directly.
                  cities.get(cities.size() - 1)
                      .setCityList(new ArrayList<>());
                }else if ("3".equals(areaBean.getLevel())){
                  //三级
                  final List<AreaBean> cities
                      = areaBeanList.get(areaBeanList.size() - 1).getCityList();
                  cities.get(cities.size() - 1).getCityList()
                      .add(areaBean);
                }
              }
              // The nested tree is cached rather than the raw reply, so the cache-hit branch gets
              // the same shape that this branch passes to showArea.
              CacheDiskUtils.getInstance().put("all_address_json", JSONObject.toJSONString(areaBeanList));
              getView().showArea(areaBeanList);
            }

            @Override
            public void onError(ApiException e) {
              super.onError(e);
              getView().hideLoading();
              ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCompleted() {
              super.onCompleted();
              getView().hideLoading();

            }
          });
    }
  }

  @Override
  public void requestTrade() {
    // Follows the same cache-first pattern as requestArea, but the network branch below never
    // writes this key.
    final String json = CacheDiskUtils.getInstance().getString("all_trade_json", "");
    if (!TextUtils.isEmpty(json)) {
      Observable.just(json)
          .map(s -> JSONObject.parseArray(json, TradeBean.class))
          .compose(RxUtils.rxSchedulerHelper())
          .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
          .subscribe(new BaseObserver<List<TradeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
              super.onSubscribe(d);
              getView().showLoading();
            }

            @Override
            public void onNext(List<TradeBean> list) {
              super.onNext(list);
            }

            @Override
            public void onComplete() {
              super.onComplete();
              getView().hideLoading();
            }

            @Override
            public void onError(ApiException e) {
              getView().hideLoading();
              ToastUtils.show(e.getMessage());
            }
          });
    } else {
      // The industry reply is parsed as a single TradeListBean object and handed to the view
      // unchanged.
      HttpRequest.post("queryIndustry")
          .bindLifecycle(mLifecycleOwner)
          .execute(TradeListBean.class,new SimpleHttpCallBack<TradeListBean>() {
            @Override
            public void onStart() {
              super.onStart();
              getView().showLoading();
            }

            @Override
            public void onSuccess(TradeListBean tradeListBean) {
              super.onSuccess(tradeListBean);
              getView().showTrade(tradeListBean);
            }

            @Override
            public void onError(ApiException e) {
              super.onError(e);
              getView().hideLoading();
              ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCompleted() {
              super.onCompleted();
              getView().hideLoading();
            }
          });
    }
  }

  @Override
  public void commitAuthenticate(AuthentictionRequestBean authentictionRequestBean) {
    // Copies the bean's fields one to one into form parameters, and always sends mediaStatus as
    // "0" whatever the bean holds. Only success reaches the view; errors go to the base callback
    // alone, with no toast here.
    HttpRequest.post("saveMemberMedia")
        .params("id", authentictionRequestBean.getId())
        .params("nickName", authentictionRequestBean.getNickName())
        .params("sex", authentictionRequestBean.getSex())
        .params("fans", authentictionRequestBean.getFans())
        .params("industry", authentictionRequestBean.getIndustry())
        .params("age", authentictionRequestBean.getAge())
        .params("mediaArea", authentictionRequestBean.getMediaArea())
        .params("mediaId",authentictionRequestBean.getMediaId())
        .params("memberCode",authentictionRequestBean.getMemberCode())
        .params("mediaType",authentictionRequestBean.getMediaType())
        .params("mediaCode",authentictionRequestBean.getMediaCode())
        .params("mediaStatus","0")
        .bindLifecycle(mLifecycleOwner)
        .execute(new SimpleHttpCallBack<String>() {
          @Override
          public void onStart() {
            super.onStart();
          }

          @Override
          public void onSuccess(String s) {
            super.onSuccess(s);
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
  public void requestImg(String address, String type, String mediaCode, String picId) {
    // address is sent as picUrl, type as picType, mediaCode as objectCode and picId as the
    // record id.
    // objectType is always "media".
    HttpRequest.post("saveMemberPicture")
        .params("picUrl",address)
        .params("objectCode",mediaCode)
        .params("picType",type)
        .params("objectType","media")
        .params("id", picId)
        .bindLifecycle(mLifecycleOwner)
        .execute(new SimpleHttpCallBack<String>() {
          @Override
          public void onStart() {
            super.onStart();
          }

          // On success the view is told only that the save finished; the server's string reply is
          // not used.
          @Override
          public void onSuccess(String str) {
            super.onSuccess(str);
            getView().showImg();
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
  public void queryMemberMsg(String memberCode, String type) {
    // The reply is parsed as an array. Only the first record is shown, and an empty array leaves
    // the view untouched.
    HttpRequest.post("queryMemberMedia")
        .params("memberCode",memberCode)
        .params("mediaType",type)
        .bindLifecycle(mLifecycleOwner)
        .executeArray(MediaBean.class,new SimpleHttpCallBack<MediaBean>() {
          @Override
          public void onStart() {
            super.onStart();
          }

          // Only the list overload updates the view; the single-object and page overloads just
          // defer to the base callback.
          @Override
          public void onSuccess(MediaBean mediaBean) {
            super.onSuccess(mediaBean);
          }

          @Override
          public void onSuccess(ArrayList<MediaBean> mediaBeans) {
            super.onSuccess(mediaBeans);
            if(mediaBeans.size()>0){
              getView().showMediaMsg(mediaBeans.get(0));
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

  @Override
  public void queryImg(String type) {
    // Sends the picture type, then passes the whole returned list, which may be empty, to
    // showExampleImg.
    HttpRequest.post("querySystemPicture")
        .params("picType",type)
        .bindLifecycle(mLifecycleOwner)
        .executeArray(PicListBean.class,new SimpleHttpCallBack<PicListBean>() {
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
            getView().showExampleImg(picListBeans);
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
}
