/*
 * Fills the router's path table for the "order" group with two activity routes and one provider
 * route, each keyed by its full path. Every entry's group field repeats "order", matching the
 * first path segment, and the activities list the named parameters they expect together with a
 * type code for each.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soldedor.order.OrderServiceImpl;
import com.soldedor.order.activity.GiftOrderActivity;
import com.soldedor.order.activity.OrderActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap gives this route's one expected parameter, vipId, a type code for the
    // router.
    atlas.put("/order/gift/order", RouteMeta.build(RouteType.ACTIVITY, GiftOrderActivity.class, "/order/gift/order", "order", new HashMap<String, Integer>(){{put("vipId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/service", RouteMeta.build(RouteType.PROVIDER, OrderServiceImpl.class, "/order/service", "order", null, -1, Integer.MIN_VALUE));
    // Declares three typed parameters; isGift has a different type code from wish and vipId, which
    // share one.
    atlas.put("/order/vip/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/order/vip/order", "order", new HashMap<String, Integer>(){{put("wish", 8); put("vipId", 8); put("isGift", 0); }}, -1, Integer.MIN_VALUE));
  }
}
