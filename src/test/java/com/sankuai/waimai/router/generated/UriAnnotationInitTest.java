/*
 * Checks the router registrations. A new UriAnnotationHandler must open each listed path by
 * starting the activity named for it. An unregistered path must return false and start nothing.
 */
package com.sankuai.waimai.router.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriAnnotationInitTest {

    @Test
    public void registeredPathsOpenTheirActivities() {
        Application app = RuntimeEnvironment.getApplication();
        UriAnnotationHandler router = new UriAnnotationHandler();
        // Each row pairs a path with its activity name below com.lorlanex.android.tiku, e.g.
        // /phoneLogin with sso.SmsLoginActivity.
        String[][] routes = {
                {"/phoneLogin", "sso.SmsLoginActivity"},
                {"/messageCenter", "msgcenter.MessageCenterActivity"},
                {"/goodsCourseDetailAct", "mall.goodsdetail.GoodsDetailActivity"},
                {"/couponList", "mall.order.activity.CouponTypeListActivity"},
                {"/orderDetail", "mall.order.activity.OrderDetailActivity"},
                {"/addressMan", "mall.address.activity.UserAddressManListActivity"},
        };
        for (String[] route : routes) {
            router.open(app, route[0]);
            assertEquals("com.lorlanex.android.tiku." + route[1],
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(router.open(app, "/nowhere"));
        // Null here shows the /nowhere call started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
