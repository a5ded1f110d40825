package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Payu.PayuJsonUtils;

public final class SdkRequest implements Parcelable {
  public static final Creator<SdkRequest> CREATOR = new ModelCreator(22);
  public String url;
  public int retries;
  public int timeout;

  /**
   * Rewrites the first sdk_platform parameter so it carries an encoded value, unless the URL
   * already mentions coresdk anywhere. A null value is stored as is.
   */
  public final void setUrl(String value) {
    if (value != null && !value.contains("coresdk")) {
      for (String param : value.split("&")) {
        if (param.contains("sdk_platform") && !param.contains("coresdk")) {
          // Takes the text between the first and second '=' of the parameter, or "" when there is
          // none. For example, a=1&sdk_platform=x becomes a=1&sdk_platform= followed by
          // encodeValue("x").
          String[] parts = param.split("=", -1);
          String encoded = PayuJsonUtils.encodeValue(parts.length > 1 ? parts[1] : "");
          // String.replace swaps every occurrence of the matched parameter text, not just the
          // first one.
          value = value.replace(param, "sdk_platform".concat("=").concat(encoded));
          // Only the first matching parameter is rewritten.
          break;
        }
      }
    }
    this.url = value;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.url);
    dest.writeInt(this.retries);
    dest.writeInt(this.timeout);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
