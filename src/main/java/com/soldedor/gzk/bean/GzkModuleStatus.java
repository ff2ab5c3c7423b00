/*
 * Two id lists, one of nodes and one of resources.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class GzkModuleStatus {

    public List<Integer> node_ids;//节点id
    public List<Integer> resource_ids;//资源id
}
