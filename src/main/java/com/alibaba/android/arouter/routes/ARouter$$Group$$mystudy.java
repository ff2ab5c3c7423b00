/*
 * Registers the one route of the "mystudy" group, so the path "/mystudy/fragment" resolves to
 * MyStudyFragment as a fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soldedor.study.MyStudyFragment;

import java.util.Map;

public class ARouter$$Group$$mystudy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map means the fragment declares no typed arguments.
    atlas.put("/mystudy/fragment", RouteMeta.build(RouteType.FRAGMENT, MyStudyFragment.class, "/mystudy/fragment", "mystudy", null, -1, Integer.MIN_VALUE));
  }
}
