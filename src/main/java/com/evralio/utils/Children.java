package com.evralio.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;

/**
 * A child's profile on the parent's account: name, gender ("M"/"F"), birthday (seconds, -1 when
 * unknown), a chosen default avatar (1-based) or a photo URL.
 */
public class Children implements Parcelable, Serializable {

    private String id;
    private String name;
    private String gender = "M";
    private long birthday = -1;
    private long default_avatar = 1;
    private String avatar;

    public Children() {
    }

    /** A child as the server's JSON gives it. */
    public Children(LinkedTreeMap map) {
        Object value = map.get("id");
        id = value == null ? null : (value instanceof Double ? String.valueOf(((Double) value).longValue()) : String.valueOf(value));
        name = map.get("name") == null ? null : String.valueOf(map.get("name"));
        if (map.get("gender") != null) gender = String.valueOf(map.get("gender"));
        if (map.get("birthday") instanceof Number) birthday = ((Number) map.get("birthday")).longValue();
        if (map.get("default_avatar") instanceof Number) default_avatar = ((Number) map.get("default_avatar")).longValue();
        avatar = map.get("avatar") == null ? null : String.valueOf(map.get("avatar"));
    }

    protected Children(Parcel in) {
        id = in.readString();
        name = in.readString();
        gender = in.readString();
        birthday = in.readLong();
        default_avatar = in.readLong();
        avatar = in.readString();
    }

    public static final Creator<Children> CREATOR = new Creator<Children>() {
        @Override
        public Children createFromParcel(Parcel in) {
            return new Children(in);
        }

        @Override
        public Children[] newArray(int size) {
            return new Children[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeLong(birthday);
        dest.writeLong(default_avatar);
        dest.writeString(avatar);
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public long getBirthday() { return birthday; }
    public void setBirthday(long birthday) { this.birthday = birthday; }
    public long getDefault_avatar() { return default_avatar; }
    public void setDefault_avatar(long defaultAvatar) { this.default_avatar = defaultAvatar; }
    public String getAvatar() { return avatar; }
}
