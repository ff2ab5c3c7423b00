/*
 * Registers one provider with ARouter: loadInto puts into the supplied map a PROVIDER RouteMeta
 * for AppServiceImpl, keyed by the service interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.soldedor.sac.AppServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface name, so a lookup by that type finds AppServiceImpl in group app.
    providers.put("com.soldedor.sac.router.AppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/app/app", "app", null, -1, Integer.MIN_VALUE));
  }
}
