/*
 * Shows the signed-in member's collected promotions as a paged list built on BaseListActivity.
 * initParams sets the request name, the member code parameter and the bean class. getData and
 * getPage pull the rows and the total page count out of each page response, and initHolder binds
 * one row from the item's nested promotion. The list is reloaded each time the screen resumes.
 */
package cn.lorrilia.quannengwang.ui.mine.collect;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseListActivity;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.beans.MyCollectResponseBean;
import cn.lorrilia.quannengwang.model.ResponsePageBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectActivity extends BaseListActivity<MyCollectResponseBean, ResponsePageBean<MyCollectResponseBean>> {

    @Override
    protected void initParams() {
        // These inherited fields set up the list request. The member code is read from the stored
        // user info, so that info must exist when this screen opens.
        mInterfaceName = "queryMyPromotionCollect";
        mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        mClass = MyCollectResponseBean.class;
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_my_collect;
    }

    @Override
    protected void initTitleBar() {
        setTitle("我的收藏");
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        // Adds the library's row decoration with an argument of 10 to every row of this list.
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected void initHolder(BaseViewHolder helper, MyCollectResponseBean item) {
        // Views are looked up by id on every bind, and every value shown comes from the item's
        // nested promotion object.
        ImageView imageView = helper.itemView.findViewById(R.id.images);
        TextView name = helper.itemView.findViewById(R.id.name);
        TextView price = helper.itemView.findViewById(R.id.price);
        TextView xiaoLiang = helper.itemView.findViewById(R.id.xiaoliang);
        TextView collectNum = helper.itemView.findViewById(R.id.shoucangPeo);
        TextView mediaBadge = helper.itemView.findViewById(R.id.textBg);
        // Glide is scoped to this activity, so the image load follows the activity's lifecycle.
        Glide.with(this)
                .load(item.getPromotion().getLogo())
                .into(imageView);
        name.setText(item.getPromotion().getPromotionName());
        // Fixed Chinese labels wrap the raw values: a price of 9.9 shows as 单价：9.9, and a collect
        // count of 12 shows as 12人收藏.
        price.setText("单价：" + item.getPromotion().getPrice());
        xiaoLiang.setText("销量：" + item.getPromotion().getSalesNum());
        collectNum.setText(item.getPromotion().getCollectNum() + "人收藏");
        // Only these three media types set the badge background. Any other value clears it.
        if (item.getPromotion().getMediaType().equals("weixin")) {
            mediaBadge.setBackground(getResources().getDrawable(R.drawable.weixin_item_background));
        } else if (item.getPromotion().getMediaType().equals("douyin")) {
            mediaBadge.setBackground(getResources().getDrawable(R.drawable.douyin_item_background));
        } else if (item.getPromotion().getMediaType().equals("weibo")) {
            mediaBadge.setBackground(getResources().getDrawable(R.drawable.weibo_item_background));
        } else {
            mediaBadge.setBackground(null);
        }
    }

    @Override
    protected List<MyCollectResponseBean> getData(ResponsePageBean<MyCollectResponseBean> data) {
        return data.getData();
    }

    @Override
    protected int getPage(ResponsePageBean<MyCollectResponseBean> data) {
        // Gives the base class the response's total page count, not the index of the page just
        // loaded.
        return data.getTotalPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first one after creation, makes the list show
        // changes made while another screen was in front.
        refreshData();
    }

}
