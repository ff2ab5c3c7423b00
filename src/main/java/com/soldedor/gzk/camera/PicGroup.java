/*
 * Pairs a group name with its pictures. PicGroupDialog shows the first picture and the list size,
 * so pics must hold at least one entry.
 */
package com.soldedor.gzk.camera;

import java.util.List;

public class PicGroup {

    public String group;
    public List<PicEntry> pics;

    public PicGroup(String group, List<PicEntry> pics) {
        this.group = group;
        this.pics = pics;
    }
}
