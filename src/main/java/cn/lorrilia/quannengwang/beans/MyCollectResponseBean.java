/*
 * Wraps one collected promotion as a PopularizeBean; the reference is stored and returned as given
 * and is null until set.
 */
package cn.lorrilia.quannengwang.beans;

import cn.lorrilia.quannengwang.model.PopularizeBean;

/**
 * 我的收藏（queryMyPromotionCollect）列表项，promotion 为收藏的推广商品
 */
public class MyCollectResponseBean {
    private PopularizeBean promotion; //收藏的推广

    public PopularizeBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PopularizeBean promotion) {
        this.promotion = promotion;
    }
}
