package images;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;

/** Artwork image URLs and what follows a copied image. */
public final class ImageHelper {
    /** Static read by the detail view's load task before it decodes a cached image. */
    public static int mode;

    /**
     * The server's image of an artwork: under its artist's folder when artistVar is given, in
     * density ("ldpi", "mdpi", "hdpi"; "" = "mdpi").
     */
    public static String buildImageUrl(String density, String artistVar, String titleVar) {
        String d = density == null || density.equals("") ? "mdpi" : density;
        if (artistVar == null || artistVar.equals("")) {
            return "https://artworks.example/data/artworks/" + d + "/" + titleVar + ".jpg";
        }
        return "https://artworks.example/data/artists/" + artistVar + "/" + d + "/" + titleVar + ".jpg";
    }

    /** Fetches the thumbnail of an artwork into the thumbnails folder if it is not there yet. */
    public static void preload(String titleVar) {
        File file = new File(ArtAppUtils.ldpiDir, titleVar + ".jpg");
        if (!file.exists()) {
            imaging.ImageHelper.downloadImage(file, imaging.ImageHelper.getImageUrl(titleVar));
        }
    }

    /** An image was copied to output: shares it with the text payload. */
    public static void onImageCopied(main_dashboard dashboard, String payload, String output) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(output)));
        share.putExtra(Intent.EXTRA_TEXT, payload);
        ArtAppUtils.showToast(dashboard.getString(R.string.done), Toast.LENGTH_SHORT, dashboard);
        dashboard.startActivity(Intent.createChooser(share, dashboard.getString(R.string.share_artwork)));
    }

    /** The image the detail view takes its accent colours from: the artwork's thumbnail. */
    public static String buildUri(String titleVar) {
        return buildImageUrl("ldpi", "", titleVar);
    }
}
