/*
 * Base for fragments that show one server list in a RecyclerView with pull-to-refresh, load-more,
 * an empty view and an error view with retry. Nothing is built until onFragmentFirstVisible calls
 * init. init creates the data list and parameter map, lets the subclass read arguments and set the
 * interface name, row class and parameters, wires the adapter and listeners, and makes the first
 * request. refreshData starts over at page 1, and load-more raises mCurrentPage and compares it
 * with mTotalPage before asking for the next page. Subclasses supply the row layout, row binding
 * and request setup through abstract hooks, and may override the optional no-op ones.
 */
package cn.lorrilia.quannengwang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrilia.baselibrary.base.BaseLazyFragment;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.R;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表fragment基类,列表的结构完全一样,这个类必须继承于{@link BaseLazyFragment}
 */

public abstract class BaseRecyclerListNewFragment<T, P> extends BaseLazyFragment {

    /**
     * 列表
     */
    protected ListAdapter mAdapter;

    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 当前第几页
     */
    private int mCurrentPage = 1;
    /**
     * 总共几页
     */
    private int mTotalPage = 0;

    private TextView mErrorMsg;
    /**
     * 列表数据
     */
    protected List<T> mData;

    /**
     * Sent whole with every request, and the page key named by mCurrPageName is overwritten before
     * each paged call. It is created in init before getBundle, so both getBundle and initParams
     * may add to it.
     */
    protected HashMap<String, String> mParams;

    /**
     * Both are inflated in initView and handed to the adapter as its empty view when needed; the
     * error view carries the retry button.
     */
    private View mErrorView, mEmptyView;

    /**
     * mPageClass is the response type for loadMoreData. mClass is the row type each response item
     * is parsed into, and it must be set in initParams before the first request.
     */
    protected Class<P> mPageClass;
    protected Class<T> mClass;

    /**
     * Subclasses may rename the paging parameter in getBundle or initParams, since both run before
     * the first request.
     */
    protected String mCurrPageName = "currPage";//有些接口请求列表的分页参数名
    /**
     * Request path passed to HttpRequest.post; initParams must set it, because refreshData runs
     * right after.
     */
    protected String mInterfaceName;


    /**
     * Only inflates the layout and finds the two views; the adapter, listeners and first request
     * wait for init on first visibility.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Order matters here. mData and mParams exist before getBundle, the empty and error views
     * exist before refreshData may show one, and initParams has set the interface name and row
     * class before the first request.
     */
    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();

        getBundle(getArguments());

        mAdapter = new ListAdapter(initItemLayout(), mData);
        // The adapter asks for more when the user is within 8 rows of the end, so the next page
        // starts loading before the bottom is reached.
        mAdapter.setPreLoadNumber(8);

        if (isVerticalLayout()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridLayoutSpan()));
        }
        // addHeaderView is called twice, once for the null check and once for the loop. Each view
        // is inserted at index 0, so a returned list of A then B ends up with B above A.
        if (addHeaderView(mRecyclerView) != null) {
            for (View view : addHeaderView(mRecyclerView)) {
                mAdapter.addHeaderView(view, 0);
            }
        }

        // Runs before setAdapter, so subclasses can add item decorations or change the layout
        // manager first.
        initRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);


        initView();
        initParams();

        // First request: with load-more on it asks for page 1 through loadMoreDataPage, otherwise
        // for the whole list through loadData.
        refreshData();


        //控制刷新
        if (isOpenRefresh()) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }


        if (isOpenLoadMore()) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Pull-to-refresh is locked while a page loads. It is unlocked again when
                    // the page request ends, when there are no more pages or there is no network.
                    enableRefresh(false);
                    if (NetworkUtils.isConnected()) {
                        // Example: page 1 returned 10 rows, so mTotalPage is 2. The first
                        // load-more raises mCurrentPage to 2, which is not above 2, and asks for
                        // page 2. If page 2 returns 4 rows, mTotalPage stays 2, and the next
                        // load-more makes the page 3 and ends loading.
                        mCurrentPage += 1;
                        if (mCurrentPage > mTotalPage) {
                            enableRefresh(true);
                            mAdapter.loadMoreEnd();
                        } else {
                            // The page number goes into the shared map, so the same parameters are
                            // sent again with only the page key changed.
                            mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                            loadMoreDataPage();
                        }

                    } else {
                        // Without a network the page is not advanced, so a later retry asks for
                        // the same page.
                        mAdapter.loadMoreFail();
                        enableRefresh(true);
                    }

                }
            }, mRecyclerView);
        }

        // A null listener leaves rows without click handling. Both hooks are called twice, once to
        // test and once to register.
        if (onItemClick() != null) {
            mAdapter.setOnItemClickListener(onItemClick());
        }
        if (onItemChildClick() != null) {
            mAdapter.setOnItemChildClickListener(onItemChildClick());
        }


        mAdapter.openLoadAnimation(1);
        // Last hook in init; it runs after the adapter, listeners and first request are set up.
        test();
    }

    /**
     * Replaces the adapter's rows directly, with no request; mCurrentPage and mTotalPage are left
     * as they are.
     */
    protected void testItems(List<T> items) {
        mAdapter.setNewData(items);
    }

    private void initView() {

        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params but appears only when set as the adapter's empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view_layout, (ViewGroup) mRecyclerView.getParent(), false);

        // Lets subclasses change the empty view's text and image before it is ever shown.
        initEmptyView(mEmptyView.findViewById(R.id.empty_text), mEmptyView.findViewById(R.id.empty_image));


        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(254, 139, 0));//设置刷新颜色


        mErrorView = getLayoutInflater().inflate(R.layout.net_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView mRetryButton = mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = mErrorView.findViewById(R.id.error_text);
        // Retry starts over at page 1 through refreshData, not at the page that failed.
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }


    /**
     * 数据加载完成
     */

    protected void onLoadDataComplete(List list) {

    }


    private void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    private void enableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Unpaged request: the whole list comes back as an array of mClass and replaces the adapter
     * data. mCurrentPage and mTotalPage are not touched.
     */
    private void loadData() {
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .executeArray(mClass, new SimpleHttpCallBack<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onSuccess(ArrayList<T> tArrayList) {
                        super.onSuccess(tArrayList);
                        // Called before the null check, so overrides may receive null or an empty
                        // list.
                        doSomethingWithData(tArrayList);
                        if (tArrayList == null || tArrayList.size() == 0) {
                            // An empty reply only sets the empty view; setNewData is not called in
                            // this branch.
                            setEmptyView();
                        } else {
                            mAdapter.setNewData(tArrayList);
                        }
                        // Passes all rows the adapter holds, not just this reply.
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The error view takes the empty view's place, and its retry button reruns
                        // refreshData.
                        setErrorView(e.getMessage() + "请点击重试");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


    private void setErrorView(String msg) {
        mErrorMsg.setText(msg);
        mAdapter.setEmptyView(mErrorView);
    }

    private void setEmptyView() {
        mAdapter.setEmptyView(mEmptyView);
    }

    /**
     * The response is read as a raw List. Each element is turned back into text with toString and
     * parsed into mClass, so each element must print as a JSON object. Page 1 replaces the adapter
     * data with setNewData and later pages are appended. The reply has no page count, so a full
     * page of 10 lets load-more ask for the next one.
     */
    private void loadMoreDataPage() {
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .execute(List.class, new SimpleHttpCallBack<List>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(List list) {


                        super.onSuccess(list);
                        List<T> listMore = new ArrayList<>();

                        // An empty reply yields no rows and goes to the empty view below.
                        for (int i = 0; i < list.size(); i++) {
                            T model = JSON.parseObject(list.get(i).toString(), mClass);
                            listMore.add(model);
                        }

                        // The size 10 here matches the page-1 check below. Example: 10 rows on
                        // page 2 set mTotalPage to 3, so load-more may ask for page 3. 7 rows set
                        // it to 2, so the next load-more ends the list.
                        mTotalPage = listMore.size() < 10 ? mCurrentPage : mCurrentPage + 1;
                        if (listMore.size() == 0) {
                            setEmptyView();
                        } else {
                            if (mCurrentPage == 1) {
                                // Page 1 replaces the rows from any earlier load; later pages are
                                // appended.
                                mAdapter.setNewData(listMore);
                                // 如果一开始的数据就小于10条，结束加载更多
                                if (listMore.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mAdapter.addData(listMore);
                            }
                        }
                        // Clears the adapter's loading state after every successful reply,
                        // whatever the row count.
                        mAdapter.loadMoreComplete();
                        onLoadDataComplete(mAdapter.getData());
                    }

                    // These two overloads add nothing to the superclass.
                    @Override
                    public void onSuccess(ArrayList<List> list) {
                        super.onSuccess(list);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<List> list) {
                        super.onSuccess(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        setErrorView(e.getMessage() + "请点击重试");
                        // Both gestures were locked before the request: refreshData turns off
                        // load-more, and onLoadMoreRequested turns off refresh. So both are
                        // unlocked here.
                        enableLoadMore(true);
                        enableRefresh(true);
                        mAdapter.loadMoreFail();
                        // The next load-more asks for the failed page again.
                        mCurrentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Load-more and refresh are unlocked again here after a successful reply
                        // as well.
                        mSwipeRefreshLayout.setRefreshing(false);
                        enableLoadMore(true);
                        enableRefresh(true);
                    }
                });
    }

    /**
     * Paged request typed by mPageClass. mTotalPage is written here from getPage, and in
     * loadMoreDataPage from the size of the page.
     */
    private void loadMoreData() {
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .execute(mPageClass, new SimpleHttpCallBack<P>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // 下拉刷新才需要动画
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onSuccess(P listPage) {
                        super.onSuccess(listPage);
                        onRequestLoadMoreComplete(listPage);
                        List<T> data = getData(listPage);
                        doSomethingWithData(data);
                        // Here the total comes from the response. A reply saying 25 pages lets
                        // load-more go on until mCurrentPage would reach 26.
                        mTotalPage = getPage(listPage);
                        if (data != null && data.size() != 0) {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(data);
                                // 如果一开始的数据就小于10条，结束加载更多
                                if (data.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mAdapter.addData(data);
                            }
                            mAdapter.loadMoreComplete();
                        } else {
                            // A null or empty list only sets the empty view; loadMoreComplete is
                            // not called in this branch.
                            setEmptyView();
                        }

                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // 下拉刷新才需要改变状态
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // 请求错误，加载更多重设打开
                            enableLoadMore(true);
                        }
                        // 请求错误，刷新重设打开
                        enableRefresh(true);
                        //上拉加载更多失败
                        mAdapter.loadMoreFail();
                        // Steps back so the next load-more asks for the same page. A failed page 1
                        // leaves it at 0, which the next load-more raises to 1 again.
                        mCurrentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // 下拉刷新才需要改变状态
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // 请求结束，加载更多重设打开
                            enableLoadMore(true);
                        }
                        // 请求结束，刷新重设打开
                        enableRefresh(true);
                    }
                });
    }

    /**
     * 刷新或进来的时候请求数据
     */
    protected void refreshData() {
        // 刷新数据，加载更多停用
        enableLoadMore(false);
        // With a network, refresh either resets to page 1 or loads the whole list; the reply sets
        // mTotalPage anew in the paged case.
        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                // Resetting to 1 makes the reply replace the rows instead of appending them.
                mCurrentPage = 1;
                mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                loadMoreDataPage();
            } else {
                //加载不分页的列表
                loadData();
            }
        } else {
            // Drops the rows so the error view set below is what shows.
            mAdapter.setNewData(null);
            // 无网络，加载更多状态也打开
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请点击重试");
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        // Everything is built on first visibility rather than in onCreateView, so the first
        // request waits until the fragment is seen.
        init();
    }

    protected boolean isOpenRefresh() {
        return true;
    }

    /**
     * Also selects the request: true gives paged loading from page 1, and false gives the single
     * unpaged loadData.
     */
    protected boolean isOpenLoadMore() {
        return true;
    }

    private boolean isVerticalLayout() {
        return true;
    }

    /**
     * Return views to put above the rows; null adds none. They are inserted in reverse order, as
     * init shows.
     */
    protected List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    /**
     * Receives getArguments(), not saved state. It runs after mParams exists, so it may add
     * parameters.
     */
    protected abstract void getBundle(Bundle savedInstanceState);

    /**
     * Must set mInterfaceName and mClass; it runs after getBundle and right before the first
     * request.
     */
    protected abstract void initParams();

    @LayoutRes
    protected abstract int initItemLayout();

    /**
     * Binds one row; called by ListAdapter.convert for each item.
     */
    protected abstract void initHolder(BaseViewHolder helper, T item);

    /**
     * getData and getPage are read only by loadMoreData, to pull the rows and the total page count
     * from a page object.
     */
    protected abstract List<T> getData(P listPage);

    protected abstract int getPage(P listPage);

    /**
     * Column count for the grid layout manager; the default is 2.
     */
    protected int gridLayoutSpan() {
        return 2;
    }

    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    protected void initEmptyView(TextView emptyText, ImageView emptyImage) {

    }

    /**
     * Sees the rows of a reply before they reach the adapter. In loadData and loadMoreData it may
     * get null or an empty list.
     */
    protected void doSomethingWithData(List<T> data) {

    }

    /**
     * Called from loadMoreData only, with the whole page object.
     */
    protected void onRequestLoadMoreComplete(P listPage) {

    }

    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    protected BaseQuickAdapter.OnItemChildClickListener onItemChildClick() {
        return null;
    }

    protected void test() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adapter over mData; row binding and attach or detach events go to the fragment's overridable
     * hooks.
     */
    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // 根据itemLayout去设置item
            initHolder(helper, item);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            viewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            viewDetachedFromWindow(holder);
        }
    }

    protected void viewAttachedToWindow(BaseViewHolder holder) {

    }

    protected void viewDetachedFromWindow(@NonNull BaseViewHolder holder) {

    }

}
