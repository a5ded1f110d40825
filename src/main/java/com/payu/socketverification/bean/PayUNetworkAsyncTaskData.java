/*
 * Plain holder for one request's method, URL and body, filled through its setters before it is
 * given to PayUNetworkAsyncTask, and parcelable as three strings.
 */
package com.payu.socketverification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.threeDS2Params.TypedParcelableCreator;

/**
 * One PayU network call: method, URL and form-encoded post data.
 */
public class PayUNetworkAsyncTaskData implements Parcelable {

    public static final Parcelable.Creator<PayUNetworkAsyncTaskData> CREATOR = new TypedParcelableCreator(1);

    private String httpMethod;
    private String url;
    private String postData;

    public PayUNetworkAsyncTaskData() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them (method, URL, post
     * data); changing one order without the other shifts every field.
     */
    public PayUNetworkAsyncTaskData(Parcel in) {
        httpMethod = in.readString();
        url = in.readString();
        postData = in.readString();
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostData() {
        return postData;
    }

    /**
     * Null means no body: the task then writes nothing and sends no Content-Type header.
     */
    public void setPostData(String postData) {
        this.postData = postData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(httpMethod);
        dest.writeString(url);
        dest.writeString(postData);
    }
}
