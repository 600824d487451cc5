package cn.lorrilia.baselibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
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
import com.hjq.toast.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表fragment基类,列表的结构完全一样,这个类必须继承于{@link BaseLazyFragment}
 * T is the row type and P a page response read by getData and getPage. Subclasses set
 * mInterfaceName and mClass and fill mParams in initParams, which runs before the first request.
 * Pages are loaded through executePage, as in BaseListActivity.
 */

public abstract class BaseRecyclerListFragment<T, P> extends BaseLazyFragment {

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
     * 总共几页. Stays 0 until a page response arrives.
     */
    private int mTotalPage = 0;

    private TextView mErrorMsg;
    /**
     * 列表数据
     */
    protected List<T> mData;

    protected HashMap<String, String> mParams;

    private View mErrorView, mEmptyView;

    protected Class<T> mClass;

    protected String mInterfaceName;


    /**
     * This only inflates the layout and finds the two views. Everything else waits for init, which
     * runs on first visibility.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_list_layout, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        return view;
    }

    /**
     * mData and mParams exist before getBundle runs, so a subclass can already write params
     * there. initParams runs before refreshData, so mInterfaceName and mClass are set before the
     * first request.
     */
    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();

        getBundle(getArguments());

        mAdapter = new ListAdapter(initItemLayout(), mData);
        // Load-more is asked for when 8 items remain below the visible area.
        mAdapter.setPreLoadNumber(8);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        initView();
        initParams();

        refreshData();

        //控制刷新
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is locked while a page loads.
                enableRefresh(false);
                if (NetworkUtils.isConnected()) {
                    // The page is advanced before the bound check. While mTotalPage is 0,
                    // the first load-more ends at once.
                    mCurrentPage += 1;
                    if (mCurrentPage > mTotalPage) {
                        enableRefresh(true);
                        mAdapter.loadMoreEnd();
                    } else {
                        mParams.put("currPage", String.valueOf(mCurrentPage));
                        loadMoreDataPage();
                    }
                } else {
                    // Offline: the failure footer is shown and the page is left unchanged.
                    mAdapter.loadMoreFail();
                    enableRefresh(true);
                }
            }
        }, mRecyclerView);

        // The hook is called twice, so it should return the same listener each time.
        if (onItemClick() != null) {
            mAdapter.setOnItemClickListener(onItemClick());
        }

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        test();
    }

    /**
     * Replaces the whole list with the given items without any request.
     */
    protected void testItems(List<T> items) {
        mAdapter.setNewData(items);
    }

    private void initView() {
        // Inflated against the list's parent only to get its layout params, not attached. The
        // adapter shows it later as the empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view_layout, (ViewGroup) mRecyclerView.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(254, 139, 0));//设置刷新颜色

        mErrorView = getLayoutInflater().inflate(R.layout.net_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView retryButton = mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = mErrorView.findViewById(R.id.error_text);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    private void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    private void enableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * The error view takes the empty-view slot, and its retry button calls refreshData.
     */
    private void setErrorView(String msg) {
        mErrorMsg.setText(msg);
        mAdapter.setEmptyView(mErrorView);
    }

    private void setEmptyView() {
        mAdapter.setEmptyView(mEmptyView);
    }

    /**
     * Paged request: resultData is {"totalPage":N,"<listKey>":[...]} and executePage hands over
     * the rows already parsed into mClass.
     */
    private void loadMoreDataPage() {
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .executePage(mClass, new SimpleHttpCallBack<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // 下拉刷新才需要动画
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<T> bean) {
                        super.onSuccess(bean);
                        List<T> data = bean.getList();
                        mTotalPage = bean.getTotalPage();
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
                            setEmptyView();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // 下拉刷新才需要改变状态
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // 请求错误，加载更多重设打开
                            enableLoadMore(true);
                            setErrorView(e.getMessage() + "请点击重试");
                        }
                        // 请求错误，刷新重设打开
                        enableRefresh(true);
                        //上拉加载更多失败
                        mAdapter.loadMoreFail();
                        // Undoes the increment so the next load-more retries the same page.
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
        // Before the first visibility nothing is set up yet; init sends the first request itself.
        if (mAdapter == null) {
            return;
        }
        // A subclass that fills the list itself (testItems, e.g. TakeMerchantListFragment or
        // RankListFragment) names no service: nothing is requested.
        if (mInterfaceName == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // 刷新数据，加载更多停用
        enableLoadMore(false);
        if (NetworkUtils.isConnected()) {
            // A refresh always restarts at page 1.
            mCurrentPage = 1;
            mParams.put("currPage", String.valueOf(mCurrentPage));
            loadMoreDataPage();
        } else {
            // Clears the list so the error view, which only shows on an empty adapter, becomes
            // visible.
            mAdapter.setNewData(null);
            // 无网络，加载更多状态也打开
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请点击重试");
        }
    }

    /**
     * Lazy start: views are set up and the first request is sent only the first time the fragment
     * becomes visible.
     */
    @Override
    protected void onFragmentFirstVisible() {
        init();
    }

    /**
     * Receives getArguments(), not saved state. It runs before the adapter is created, and mParams
     * already exists at that point.
     */
    protected abstract void getBundle(Bundle savedInstanceState);

    protected abstract void initParams();

    @LayoutRes
    protected abstract int initItemLayout();

    protected abstract void initHolder(BaseViewHolder helper, T item);

    /**
     * Read only when a response is parsed as P; paging here goes through executePage.
     */
    protected abstract List<T> getData(P listPage);

    protected abstract int getPage(P listPage);

    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    protected void test() {

    }

    /**
     * Inner class, so each adapter holds its fragment. Binding each row is delegated to
     * initHolder.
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
    }

}
