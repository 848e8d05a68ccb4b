/*
 * Lets a banner entry travel through an Android Parcel. writeToParcel writes id, then project_id,
 * then image_src, and the Parcel constructor reads them back in exactly that order.
 */
package com.belteto.commonlibs.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectBanner implements Parcelable {

    public int id;

    public String image_src;

    public int project_id;


    /**
     * The reads must follow the write order exactly; swapping the two readInt calls would silently
     * exchange id and project_id.
     */
    protected ProjectBanner(Parcel in) {
        id = in.readInt();
        project_id = in.readInt();
        image_src = in.readString();
    }

    public ProjectBanner() {

    }

    /**
     * Android rebuilds instances through this static CREATOR field, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<ProjectBanner> CREATOR = new Creator<ProjectBanner>() {
        @Override
        public ProjectBanner createFromParcel(Parcel in) {
            return new ProjectBanner(in);
        }

        @Override
        public ProjectBanner[] newArray(int size) {
            return new ProjectBanner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(project_id);
        dest.writeString(image_src);
    }
}
