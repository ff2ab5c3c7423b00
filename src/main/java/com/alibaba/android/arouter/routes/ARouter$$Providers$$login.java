/*
 * Adds one provider entry keyed by the type name string "com.soldedor.sac.router.LoginService". A
 * lookup by that name finds LoginServiceImpl at "/login/service" in group "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.rensalia.login.router.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must match, character for character, the name that lookups use; it is in a different
    // package from the implementation class.
    providers.put("com.soldedor.sac.router.LoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login/service", "login", null, -1, Integer.MIN_VALUE));
  }
}
