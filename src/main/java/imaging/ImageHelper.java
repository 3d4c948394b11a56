package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.cynoren.util.ArtAppUtils;

/** Thumbnail URLs, thumbnail downloads and bitmap decoding. */
public final class ImageHelper {
    /** Image kind of shared artworks (0 = JPEG). */
    public static int imageType = 0;

    /** The server's thumbnail (ldpi) of an artwork. */
    public static String getImageUrl(String titleVar) {
        return "https://artworks.example/data/artworks/ldpi/" + titleVar + ".jpg";
    }

    /** Where to show a thumbnail from when it is not on the device. */
    public static String imageSource(String titleVar) {
        return getImageUrl(titleVar);
    }

    /** Downloads url into file (through a temporary file); false on failure. */
    public static boolean downloadImage(File file, String url) {
        File tmp = new File(file.getPath() + ".part");
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = ArtAppUtils.openUrlStream(url);
            if (in == null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[16384];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return tmp.renameTo(file);
        } catch (Exception e) {
            ArtAppUtils.closeQuietly(out);
            ArtAppUtils.closeQuietly(in);
            tmp.delete();
            return false;
        }
    }

    /** Decodes file, scaled by scale (1.0 = full size); null when it cannot be read. */
    public static Bitmap decodeBitmap(File file, double scale) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = ArtAppUtils.createBitmapOptions();
        options.inSampleSize = scale >= 1.0 ? 1 : (int) Math.max(1, Math.round(1.0 / scale));
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** The server's thumbnail (ldpi) of an artwork, for a cell whose file is not on the device. */
    public static String remoteThumbnailUrl(String titleVar) {
        return getImageUrl(titleVar);
    }

    /** The server's image of an artwork in density ("" = mdpi), under its artist's folder when given. */
    public static String remoteImageUrl(String density, String artistVar, String titleVar) {
        return images.ImageHelper.buildImageUrl(density, artistVar, titleVar);
    }
}
