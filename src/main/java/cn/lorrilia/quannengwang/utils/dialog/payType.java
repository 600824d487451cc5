/*
 * Holds the string keys for the two coupon-code purchase types.
 */
package cn.lorrilia.quannengwang.utils.dialog;

public class payType {
    //推广券码购买
    public static final String promotionCode = "promotionCode";

    //粉丝券码购买
    public static final String fansCode = "fansCode";
}
