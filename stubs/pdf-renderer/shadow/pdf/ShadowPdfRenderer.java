// Stand-in for Android's PdfRenderer (android.graphics.pdf, PDFium underneath), as a Robolectric shadow:
// the constructor reads the document from its file descriptor, refuses one without a %PDF- header
// (IOException) and finds its pages (the /Type /Page objects, in file order) with their MediaBox sizes
// in points, a page's own box or else its page tree's; openPage gives a page of those sizes, whose
// render draws nothing (the bitmap stays blank).
package shadow.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages");
    private static final String NUMBER = "\\s*(-?[\\d.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUMBER + NUMBER + NUMBER + NUMBER + "\\s*\\]");

    @RealObject private PdfRenderer realObject;
    /** Each page's width and height in points. */
    private final List<int[]> sizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays open: the renderer owns it (the stream is not closed).
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new FileInputStream(input.getFileDescriptor()).transferTo(bytes);
        String document = bytes.toString(StandardCharsets.ISO_8859_1);
        if (!document.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        int[] inherited = null;
        List<String> pages = new ArrayList<>();
        Matcher object = OBJECT.matcher(document);
        while (object.find()) {
            String body = object.group(1);
            if (PAGE.matcher(body).find()) {
                pages.add(body);
            } else if (PAGES.matcher(body).find() && inherited == null) {
                inherited = mediaBox(body);
            }
        }
        for (String page : pages) {
            int[] size = mediaBox(page);
            if (size == null) {
                size = inherited;
            }
            if (size == null) {
                throw new IOException("page without a MediaBox");
            }
            sizes.add(size);
        }
    }

    private static int[] mediaBox(String body) {
        Matcher box = MEDIA_BOX.matcher(body);
        if (!box.find()) {
            return null;
        }
        double[] corners = new double[4];
        for (int i = 0; i < 4; i++) {
            corners[i] = Double.parseDouble(box.group(i + 1));
        }
        return new int[] {(int) (corners[2] - corners[0]), (int) (corners[3] - corners[1])};
    }

    @Implementation
    protected int getPageCount() {
        return sizes.size();
    }

    /**
     * Unlike the real renderer, there is no check for an already open page; the real one throws
     * IllegalStateException until that page is closed.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= sizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {realObject, index});
    }

    /**
     * This is empty, unlike the real renderer, which closes the document and its descriptor and
     * then rejects calls with IllegalStateException.
     */
    @Implementation
    protected void close() {
    }

    /** A page of the document: its size from the renderer's pages. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).sizes.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
