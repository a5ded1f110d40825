package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.NetworkResponseListener;
import com.cashfree.pg.network.RetryPolicy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An image view for logos and icons that the SDK shows, from resources or from a URL: the
 * placeholder shows until the image has been downloaded and decoded.
 */
public class CFNetworkImageView extends ImageView {

    private static final ExecutorService IMAGE_EXECUTOR = Executors.newFixedThreadPool(2);

    /** Told on the main thread whether the image of the last URL arrived. */
    public interface ImageLoadListener {
        void onImageLoaded();

        void onImageFailed();
    }

    private ImageLoadListener imageLoadListener;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoadListener(ImageLoadListener listener) {
        imageLoadListener = listener;
    }

    public void loadUrl(String url, int placeholderResId) {
        // 0 names no placeholder (the checkout header's logo).
        loadUrl(url, placeholderResId == 0 ? null : getContext().getDrawable(placeholderResId));
    }

    public void loadUrl(String url, Drawable placeholder) {
        setImageDrawable(placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        setTag(url);
        NetworkRequest request = new NetworkRequest("CFNetworkImageView", ContentType.APPLICATION_JSON, new RetryPolicy(1), IMAGE_EXECUTOR) {
            @Override
            public String getDescription() {
                return "image " + url;
            }
        };
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(byte[] responseData) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseData, 0, responseData.length);
                // A view rebound to another URL meanwhile keeps its newer image.
                if (bitmap != null) {
                    post(() -> {
                        if (url.equals(getTag())) {
                            setImageBitmap(bitmap);
                            if (imageLoadListener != null) {
                                imageLoadListener.onImageLoaded();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(byte[] errorData) {
                onErrorAfterRetry();
            }

            @Override
            public void onErrorAfterRetry() {
                post(() -> {
                    if (url.equals(getTag()) && imageLoadListener != null) {
                        imageLoadListener.onImageFailed();
                    }
                });
            }

            @Override
            public void onRequestCancelled() {
            }

            @Override
            public void onNetworkNotConnected() {
            }

            @Override
            public void onFinish() {
            }
        });
        request.execute(url, null);
    }

    /**
     * Shows image bytes that were already at hand (a cache hit), on the view's thread.
     */
    public void onImageFetchSuccess(byte[] bytes) {
        post(() -> setImageFromBytes(this, bytes));
    }

    /**
     * Decodes the bytes and shows them; bytes that don't decode leave the current image.
     */
    public static void setImageFromBytes(CFNetworkImageView view, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
