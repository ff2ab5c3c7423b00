/*
 * Adds one provider entry keyed by "com.soldedor.sac.router.OrderService", which points to
 * OrderServiceImpl at "/order/service" in group "order".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.soldedor.order.OrderServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$order implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This entry repeats the provider route from the "order" group table, but this map is keyed by
    // type name instead of by path.
    providers.put("com.soldedor.sac.router.OrderService", RouteMeta.build(RouteType.PROVIDER, OrderServiceImpl.class, "/order/service", "order", null, -1, Integer.MIN_VALUE));
  }
}
