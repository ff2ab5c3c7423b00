/*
 * Adds one provider entry keyed by the type name string "com.soldedor.sac.router.MineService". A
 * lookup by that name finds MineServiceImpl at "/mine/service" in group "mine".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.soldedor.mine.MineServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group given here must agree with the route that the group table registers for
    // the same class.
    providers.put("com.soldedor.sac.router.MineService", RouteMeta.build(RouteType.PROVIDER, MineServiceImpl.class, "/mine/service", "mine", null, -1, Integer.MIN_VALUE));
  }
}
