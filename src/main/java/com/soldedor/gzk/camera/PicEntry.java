/*
 * Describes one album picture by id, uri, path, type and group name, plus a mutable selection
 * flag. It is Parcelable so entries can travel in intents or bundles. The parcel constructor and
 * writeToParcel must handle the fields in the same order.
 */
package com.soldedor.gzk.camera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PicEntry implements Parcelable {

    public int id;
    public Uri uri;
    public String path;
    public String type;
    public String group;

    /**
     * Not set by the public constructor, so it starts false; it is carried through the parcel.
     */
    public boolean isSelected;

    public PicEntry(int id, Uri uri, String path, String type, String group) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.group = group;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, uri, path, type, group, flag. Adding a
     * field means changing both.
     */
    protected PicEntry(Parcel in) {
        id = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        type = in.readString();
        group = in.readString();
        // The flag travels as a byte: 1 for true, 0 for false; any nonzero byte reads back as
        // true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<PicEntry> CREATOR = new Creator<PicEntry>() {
        @Override
        public PicEntry createFromParcel(Parcel in) {
            return new PicEntry(in);
        }

        @Override
        public PicEntry[] newArray(int size) {
            return new PicEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeString(group);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
