/*
 * Shared constants: string values equal to their own field names, and integer codes marked as
 * merchant ranking management, company ranking management and VIP purchase.
 */
package cn.lorrilia.quannengwang.constans;

public class Constans {
    public static String orderNumber = "orderNumber";
    public static String price = "price";
    public static String promotionCode = "promotionCode";
    public static String fansCode = "fansCode";
    public static String userresult = "userresult";
    public static String myorderform = "myorderform";

    public static int shangjiapaimingguanli = 2;//商家排名管理
    public static int qiyepaimingguanli = 1;//企业排名管理

    public static int goupvip=1;//购买VIP

}
