package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cashfree.pg.cf_analytics.AnalyticsTask;

/**
 * An image view for logos and icons that the SDK shows, from resources or from a URL: the
 * placeholder shows until the image comes from the image cache or has been downloaded.
 */
public class CFNetworkImageView extends ImageView {

    private static final com.payu.upisdk.util.b LOADER = new com.payu.upisdk.util.b();

    /** Told on the main thread whether the image of a URL arrived. */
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
        // The placeholder shows at once and replaces any earlier image; a null placeholder clears
        // the view.
        setImageDrawable(placeholder);
        // With no URL the placeholder stays and the listener is told nothing.
        if (url == null || url.isEmpty()) {
            return;
        }
        LOADER.a(this, url);
    }

    /**
     * The image's bytes arrived (from the cache or the download): the main thread shows them.
     */
    public void onImageFetchSuccess(byte[] bytes) {
        new Handler(Looper.getMainLooper()).post(new AnalyticsTask(3, this, bytes));
    }

    /** The download failed: the placeholder stays, and the listener hears of it on the main thread. */
    public void onImageFetchFailed() {
        // Uses a fresh main-thread handler, so this can be called from the fetching thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (imageLoadListener != null) {
                imageLoadListener.onImageFailed();
            }
        });
    }

    /**
     * Decodes the bytes and shows them; bytes that don't decode leave the current image.
     */
    public static void setImageFromBytes(CFNetworkImageView view, byte[] bytes) {
        // decodeByteArray returns null for bytes that aren't an image. In that case the listener
        // hears neither loaded nor failed.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            // The listener is told only after the bitmap is on screen.
            view.setImageBitmap(bitmap);
            if (view.imageLoadListener != null) {
                view.imageLoadListener.onImageLoaded();
            }
        }
    }
}
