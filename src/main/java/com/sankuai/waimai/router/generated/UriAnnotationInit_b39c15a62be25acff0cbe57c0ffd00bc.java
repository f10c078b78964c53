/*
 * Registers six path-to-activity routes on the router's UriAnnotationHandler when init is called,
 * mapping paths such as "/orderDetail" or "/phoneLogin" to activities. Every entry passes empty
 * scheme and host strings and false as the last argument. Each activity is named by its fully
 * qualified class name as a string rather than by a class reference.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_b39c15a62be25acff0cbe57c0ffd00bc implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler uriAnnotationHandler) {
        uriAnnotationHandler.register("", "", "/phoneLogin", "com.lorlanex.android.tiku.sso.SmsLoginActivity", false);
        uriAnnotationHandler.register("", "", "/messageCenter", "com.lorlanex.android.tiku.msgcenter.MessageCenterActivity", false);
        uriAnnotationHandler.register("", "", "/goodsCourseDetailAct", "com.lorlanex.android.tiku.mall.goodsdetail.GoodsDetailActivity", false);
        uriAnnotationHandler.register("", "", "/couponList", "com.lorlanex.android.tiku.mall.order.activity.CouponTypeListActivity", false);
        uriAnnotationHandler.register("", "", "/orderDetail", "com.lorlanex.android.tiku.mall.order.activity.OrderDetailActivity", false);
        uriAnnotationHandler.register("", "", "/addressMan", "com.lorlanex.android.tiku.mall.address.activity.UserAddressManListActivity", false);
    }
}
