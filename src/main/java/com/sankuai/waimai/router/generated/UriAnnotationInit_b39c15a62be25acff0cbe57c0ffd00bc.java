package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_b39c15a62be25acff0cbe57c0ffd00bc implements IUriAnnotationInit {

    @Override
    public void a(UriAnnotationHandler uriAnnotationHandler) {
        uriAnnotationHandler.a("", "", "/phoneLogin", "com.lorlanex.android.tiku.sso.SmsLoginActivity", false);
        uriAnnotationHandler.a("", "", "/messageCenter", "com.lorlanex.android.tiku.msgcenter.MessageCenterActivity", false);
        uriAnnotationHandler.a("", "", "/goodsCourseDetailAct", "com.lorlanex.android.tiku.mall.goodsdetail.GoodsDetailActivity", false);
        uriAnnotationHandler.a("", "", "/couponList", "com.lorlanex.android.tiku.mall.order.activity.CouponTypeListActivity", false);
        uriAnnotationHandler.a("", "", "/orderDetail", "com.lorlanex.android.tiku.mall.order.activity.OrderDetailActivity", false);
        uriAnnotationHandler.a("", "", "/addressMan", "com.lorlanex.android.tiku.mall.address.activity.UserAddressManListActivity", false);
    }
}
