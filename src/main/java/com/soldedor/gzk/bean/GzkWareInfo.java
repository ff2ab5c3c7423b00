/*
 * A file entry: id, title, file url and size as an int.
 */
package com.soldedor.gzk.bean;

public class GzkWareInfo {
    public int id;
    public String title;
    public String file_url;
    public int size;
}
