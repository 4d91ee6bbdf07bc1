// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/** An uncaught exception: its class name (type) and its stack trace (msg). */
public class SKYExceptionData implements Parcelable {
    private final String type;
    private final String msg;

    public SKYExceptionData(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(msg);
    }

    public static final Creator<SKYExceptionData> CREATOR = new Creator<SKYExceptionData>() {
        @Override
        public SKYExceptionData createFromParcel(Parcel in) {
            return new SKYExceptionData(in.readString(), in.readString());
        }

        @Override
        public SKYExceptionData[] newArray(int size) {
            return new SKYExceptionData[size];
        }
    };
}
