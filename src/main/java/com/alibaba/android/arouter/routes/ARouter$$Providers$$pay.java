/*
 * Adds one provider entry keyed by "com.soldedor.sac.router.PayService", which points to
 * PayServiceImpl at "/pay/service" in group "pay".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.soldedor.sac.PayServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$pay implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The entry matches the "pay" group's path-table entry, so a lookup by type name and a lookup
    // by path reach the same class.
    providers.put("com.soldedor.sac.router.PayService", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/pay/service", "pay", null, -1, Integer.MIN_VALUE));
  }
}
