/*
 * Adds one provider entry keyed by the type name string "com.soldedor.sac.router.MainService". A
 * lookup by that name finds MainServiceImpl at "/main/service" in group "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.soldedor.main.MainServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string, so renaming the service type without changing it here breaks
    // lookups by that name.
    providers.put("com.soldedor.sac.router.MainService", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/main/service", "main", null, -1, Integer.MIN_VALUE));
  }
}
