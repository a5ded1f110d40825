package okhttp3.internal.platform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** R8-merged helper: K draws a drawable into a bitmap of its own size (DrawableKt.toBitmap). */
public final class l {
    private l() {
    }

    public static Bitmap K(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is. If that bitmap is null, the method
        // draws into a new bitmap instead.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth/Height return -1 when the drawable has no intrinsic size. Clamping to
        // 1 keeps createBitmap from rejecting a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // These bounds stay set on the drawable after the method returns.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // gms SafeParcelReader (R8 moved it here). A field header holds the field id in its low 16
    // bits and the size in its high 16 bits; 0xffff there means the size follows as an int.

    private static int size(android.os.Parcel parcel, int header) {
        // Example: header 0x00080003 gives size 8. Header 0xFFFF0003 makes the size the next int,
        // which is read here and advances the position by 4.
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    private static void expect(android.os.Parcel parcel, int header, int expected) {
        // Calling size consumes the extra length int when the header is extended.
        int actual = size(parcel, header);
        if (actual != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + actual + " (0x" + Integer.toHexString(actual) + ")");
        }
    }

    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int S(android.os.Parcel parcel) {
        int header = parcel.readInt();
        int length = size(parcel, header);
        // start is taken after size, so with an extended header it points past the length int, at
        // the first field.
        int start = parcel.dataPosition();
        if ((header & 0xffff) != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + length;
        // A negative or overflowing length shows as end < start. For example, start 100 with
        // length -8 gives end 92. A length past the parcel's data is caught by the second test.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Skips a field this reader does not know. */
    public static void I(android.os.Parcel parcel, int header) {
        // The skip distance is the field's size, so an extended header's length int is read before
        // jumping.
        parcel.setDataPosition(parcel.dataPosition() + size(parcel, header));
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void u(android.os.Parcel parcel, int end) {
        // This fires on any mismatch, including reading too little, not only on overreading.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static int E(android.os.Parcel parcel, int header) {
        // The field must declare exactly 4 bytes; F below requires 8.
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    public static long F(android.os.Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean C(android.os.Parcel parcel, int header) {
        expect(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static android.os.IBinder D(android.os.Parcel parcel, int header) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        // A zero-length field yields null, and only its header has been consumed.
        if (length == 0) {
            return null;
        }
        android.os.IBinder binder = parcel.readStrongBinder();
        // Seeking to position + length puts the parcel at the field's end, whatever the read
        // itself consumed. The readers below do the same.
        parcel.setDataPosition(position + length);
        return binder;
    }

    public static String m(android.os.Parcel parcel, int header) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + length);
        return value;
    }

    public static android.os.Bundle g(android.os.Parcel parcel, int header) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        android.os.Bundle value = parcel.readBundle();
        parcel.setDataPosition(position + length);
        return value;
    }

    public static byte[] h(android.os.Parcel parcel, int header) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(position + length);
        return value;
    }

    public static int[] j(android.os.Parcel parcel, int header) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(position + length);
        return value;
    }

    public static android.os.Parcelable l(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // The creator reads from the current position. The seek after it still fixes the end by
        // the declared length.
        android.os.Parcelable value = (android.os.Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(position + length);
        return value;
    }

    public static Object[] o(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + length);
        return value;
    }

    public static java.util.ArrayList p(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        int length = size(parcel, header);
        int position = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        java.util.ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + length);
        return value;
    }
}
