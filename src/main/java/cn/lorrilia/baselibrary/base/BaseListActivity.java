/*
 * Template for a list screen that fetches data with HttpRequest posts and shows it in a
 * RecyclerView through an inner adapter. onCreate runs init, which builds the adapter, lets hooks
 * add headers, decorations and click listeners, then calls initParams and refreshData for the
 * first load. refreshData fetches page 1 through loadMoreDataPage when load more is on, or the
 * whole list through loadData; scrolling near the end advances mCurrentPage and fetches the next
 * page. mCurrentPage and mTotalPage are shared by the pull refresh, the load-more listener and the
 * request callbacks, and pull refresh is switched off while a next page loads.
 */
package cn.lorrilia.baselibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListActivity<T, P> extends BaseActivity {

    /**
     * 1-based number of the page requested last; a failed paged request steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from the last paged response; it stays 0 until one arrives.
     */
    private int mTotalPage = 0;
    /**
     * Sent with every request; initParams fills it, and the page key is rewritten before each
     * paged call.
     */
    protected HashMap<String, String> mParams;
    /**
     * Key under which the page number goes into mParams; setPageName changes it.
     */
    protected String mCurrPageName = "currPage";
    /**
     * Endpoint posted to by all three loaders; it must be set in initParams, because the first
     * refreshData follows that call directly.
     */
    protected String mInterfaceName;
    protected List<T> mData;
    protected ListAdapter mAdapter;
    /**
     * Response type for loadMoreData, whose rows and page count are read through getData and
     * getPage.
     */
    protected Class<P> mPageClass;
    /**
     * Item type that the paged and plain loaders parse into.
     */
    protected Class<T> mClass;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mErrorView;
    private TextView mErrorMsg;
    private TextView mTvReadAll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set up after super.onCreate has set the content view.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
        init();

    }

    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();
        mAdapter = new ListAdapter(initItemLayout(), mData);

        // Load more fires once the last 8 items come into view, before the user reaches the end.
        mAdapter.setPreLoadNumber(8);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The layout must contain recyclerView, swipe_refresh_layout and tv_all_read, which are
        // all used without null checks.
        mTvReadAll = findViewById(R.id.tv_all_read);

        if (isVerticalLayout()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, gridLayoutSpan()));
        }

        // The hook is called twice here, and each view is inserted at index 0, so a returned list
        // [A, B] ends up with B above A.
        if (addHeaderView(mRecyclerView) != null) {
            List<View> headerList = addHeaderView(mRecyclerView);
            for (int i = 0; i < headerList.size(); i++) {
                mAdapter.addHeaderView(headerList.get(i), 0);
            }
        }

        if (isReadAll()) {
            mTvReadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAllRead();
                }
            });
            mTvReadAll.setVisibility(View.VISIBLE);
        } else {
            mTvReadAll.setVisibility(View.GONE);

        }
        // This hook runs before decorations and the adapter are attached.
        initRecyclerView(mRecyclerView);
        RecyclerView.ItemDecoration itemDecoration = addItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setAdapter(mAdapter);
        // initView inflates the error view against the recycler's parent, so it runs after the
        // views are found; initParams must set mInterfaceName and mClass before refreshData sends
        // the first request.
        initView();
        initParams();
        refreshData();

        // The refresh listener is attached after the first load has already started; that load's
        // spinner is driven by the request callbacks.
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
                    //关闭刷新加载框
                    enableRefresh(false);
                    if (NetworkUtils.isConnected()) {
                        // Example: with mTotalPage 3 and mCurrentPage 3, the counter becomes 4,
                        // exceeds the total, and the list is marked ended with no request;
                        // mCurrentPage stays at 4 until refreshData resets it to 1.
                        mCurrentPage++;
                        if (mCurrentPage > mTotalPage) {
                            enableRefresh(true);
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                        loadMoreDataPage();
                    } else {
                        // Offline, the page counter is not advanced, so a retry asks for the same
                        // page.
                        mAdapter.loadMoreFail();
                        enableRefresh(true);
                    }
                }
            }, mRecyclerView);
        }

        if (onItemClick() != null) {
            mAdapter.setOnItemClickListener(onItemClick());
        }
        if (onItemChildClick() != null) {
            mAdapter.setOnItemChildClickListener(onItemChildClick());
        }
        //动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        test();
    }

    public void test() {
    }

    public void testItems(List<T> items) {
        // Replaces the adapter's data directly, with no request and no change to the paging state.
        mAdapter.setNewData(items);
    }

    public void setPageName(String pageName) {
        // Only later puts use the new key, and a value already stored under the old key stays in
        // mParams, so this belongs in initParams.
        mCurrPageName = pageName;
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(254, 139, 0));
        // The recycler's parent is passed only for layout params, with attach set to false; the
        // adapter shows the view later as its empty view.
        mErrorView = getLayoutInflater().inflate(R.layout.net_error_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView errorBtn = mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = mErrorView.findViewById(R.id.error_text);
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the first-page load.
                refreshData();
            }
        });
    }

    private void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    private void enableRefresh(boolean enable) {
        // A screen without pull to refresh has no refresh listener, so it stays off.
        mSwipeRefreshLayout.setEnabled(enable && isOpenRefresh());
    }

    private void loadData() {
        // Non-paged load: one request returns the whole list, which replaces the adapter data.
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
                    public void onSuccess(ArrayList<T> datas) {
                        super.onSuccess(datas);
                        // The hook sees the list, possibly null, before the adapter takes it, so
                        // it can change the list in place.
                        doSomethingWithData(datas);
                        if (datas != null && datas.size() != 0) {
                            mAdapter.setNewData(datas);
                        } else {
                            // An empty or null result shows the empty layout.
                            setEmptyView();
                        }
                        // Receives the adapter's full list, not only this response.
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The error view becomes the adapter's empty view and carries the message.
                        setErrorView(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setErrorView(String errorMsg) {
        mErrorMsg.setText(errorMsg);
        mAdapter.setEmptyView(mErrorView);
    }

    private void setEmptyView() {
        // Inflates a fresh empty layout on each call, parented like the error view.
        mAdapter.setEmptyView(R.layout.empty_view_layout,
                (ViewGroup) mRecyclerView.getParent());

    }

    private void loadMoreDataPage() {
        // Paged load used by refreshData and by load more; mParams already holds the page number
        // to fetch.
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .executePage(mClass, new SimpleHttpCallBack<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only page 1 shows the pull spinner; later pages rely on the adapter's
                        // load-more footer.
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<T> bean) {
                        super.onSuccess(bean);
                        List<T> datas = bean.getList();
                        doSomethingWithData(datas);
                        // mTotalPage is refreshed from every response, so the load-more check uses
                        // the latest count.
                        mTotalPage = bean.getTotalPage();
                        if (datas != null && datas.size() != 0) {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(datas);
                                // A first page with fewer than 10 items is treated as the only
                                // page: for example, 7 items end load more at once, with the end
                                // footer hidden because true is passed.
                                if (datas.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Later pages are appended after the rows already shown.
                                mAdapter.addData(datas);
                            }
                            mAdapter.loadMoreComplete();
                        } else {
                            // A response with no rows, on the first page or a later one, shows the
                            // empty layout and ends load more.
                            setEmptyView();
                            mAdapter.loadMoreEnd();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // Page 1 errors come from refreshData, which turned load more off, so it
                        // is turned back on here.
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);
                        mAdapter.loadMoreFail();
                        // Steps the counter back so the next load more asks for the same page: if
                        // page 2 fails, the counter returns to 1 and the retry increments it to 2
                        // again. A failed page 1 leaves 0.
                        mCurrentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mCurrentPage == 1) {
                            // Restores load more after a first-page request, since refreshData
                            // disabled it; pull refresh comes back after every page.
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);

                    }
                });
    }

    private void loadMoreData() {
        // Follows the same paging flow as loadMoreDataPage but parses the response type P, reading
        // rows through getData and the page count through getPage; its errors show no toast.
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .execute(mPageClass, new SimpleHttpCallBack<P>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onSuccess(P bean) {
                        super.onSuccess(bean);
                        // The hook sees the raw response before any rows are extracted.
                        onRequestLoadMoreComplete(bean);
                        List<T> datas = getData(bean);
                        doSomethingWithData(datas);
                        mTotalPage = getPage(bean);
                        if (datas != null && datas.size() != 0) {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(datas);
                                if (datas.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mAdapter.addData(datas);
                            }
                            mAdapter.loadMoreComplete();
                        } else {
                            setEmptyView();
                            mAdapter.loadMoreEnd();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);
                        mAdapter.loadMoreFail();
                        mCurrentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);
                    }
                });
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        // Load more is off during a refresh so a next-page request cannot run alongside it; the
        // first-page callbacks or the offline branch turn it back on.
        enableLoadMore(false);
        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                // Restarting at page 1 drops whatever page load more had reached.
                mCurrentPage = 1;
                mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                loadMoreDataPage();
            } else {
                loadData();
            }
        } else {
            // Offline, existing rows are cleared so that the error view, set as the empty view, is
            // what shows.
            mAdapter.setNewData(null);
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请检查你的网络");
        }
    }

    /**
     * 是否开启下拉刷新
     */
    protected boolean isOpenRefresh() {
        return true;
    }

    /**
     * 是否是垂直布局
     */
    protected boolean isVerticalLayout() {
        return true;
    }

    /**
     * 是否开启上拉加载
     */
    protected boolean isOpenLoadMore() {
        return true;
    }

    /**
     * 布局一行的span
     *
     * @return 默认一行两列
     */
    protected int gridLayoutSpan() {
        return 2;
    }

    /**
     * 列表的条目的布局
     */
    @LayoutRes
    protected abstract int initItemLayout();

    @Override
    protected int getLayoutResId() {
        return R.layout.common_list_layout;
    }

    /**
     * 初始化参数
     */
    protected abstract void initParams();

    /**
     * 初始化布局
     */
    protected abstract void initHolder(BaseViewHolder helper, T item);

    /**
     * 对数据的处理
     */
    protected void doSomethingWithData(List<T> datas) {

    }

    /**
     * 加载完成数据的
     */
    protected void onLoadDataComplete(List datas) {
    }

    /**
     * Inner and non-static, so convert can call the activity's initHolder for each bound row.
     */
    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            initHolder(helper, item);
        }
    }

    /**
     * Called in init after the layout manager, headers and read-all button are set, and before
     * decorations and the adapter are attached.
     */
    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    /**
     * 设置分割线
     */
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    /**
     * 为列表添加头部多个
     */
    protected List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    /**
     * item点击事件
     */
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    /**
     * item内部控件的点击事件
     */
    protected BaseQuickAdapter.OnItemChildClickListener onItemChildClick() {

        return null;
    }

    /**
     * Extracts the rows from a P response in loadMoreData.
     */
    protected abstract List<T> getData(P bean);

    /**
     * Total pages in a P response; the load-more listener stops once mCurrentPage passes this
     * value.
     */
    protected abstract int getPage(P bean);

    /**
     * 请求分页数据的时候完成
     */
    protected void onRequestLoadMoreComplete(P bean) {
    }

    /**
     * When true, init shows tv_all_read and routes its clicks to clickAllRead; otherwise the view
     * is hidden.
     */
    public boolean isReadAll() {
        return false;
    }

    public void clickAllRead() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
