package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;

import androidx.core.content.FileProvider;

import app.core.DispatchHolder;
import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

import imaging.ImageHelper;

import java.io.File;
import java.util.ArrayList;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    /**
     * Its value must be the MainOverviewFragment, which supplies prefs, the toast and
     * startActivity.
     */
    public final DispatchHolder clipboardOwner;
    /**
     * A '#'-separated list of "title;artist_var" entries, read only for the multiple-image choice.
     */
    public final String paths;
    public final String text;

    public ShareClickListener(DispatchHolder dispatchClient, String filePaths, String paintingText) {
        this.clipboardOwner = dispatchClient;
        this.paths = filePaths;
        this.text = paintingText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only index 0 means text only; every other index takes the image path.
        boolean isMultipleImages = i != 0;
        MainOverviewFragment mainOverviewFragment = (MainOverviewFragment) this.clipboardOwner.value;
        mainOverviewFragment.prefs.getBoolean("sendStats", true);
        int imageType = ImageHelper.imageType;
        Intent intent = new Intent(isMultipleImages ? "android.intent.action.SEND_MULTIPLE" : "android.intent.action.SEND");
        if (isMultipleImages) {
            intent.setType("image/*");
        } else {
            intent.setType("text/*");
        }
        ArrayList<Uri> imageUris = new ArrayList<>();
        String[] paintingFilePaths = this.paths.split("#");
        ClipboardManager clipboardManager = (ClipboardManager) MainApplication.instance.getSystemService("clipboard");
        clipboardManager.setText(this.text);
        if (isMultipleImages) {
            // each entry is "title;artist_var"
            for (String filePath : paintingFilePaths) {
                String[] pathArray = filePath.split(";");
                // An entry without a ';' has no second part, and reading pathArray[1] throws. For
                // "A;b#C;d" the files tried are <mdpiDir>/b/A.jpg and then <ldpiDir>/A.jpg, and
                // likewise for C.
                String title = pathArray[0];
                String artist_var = pathArray[1];
                File paintingFile = new File(ArtAppUtils.mdpiDir, "/" + artist_var + "/" + title + ".jpg");
                if (!paintingFile.exists()) {
                    paintingFile = new File(ArtAppUtils.ldpiDir, "/" + title + ".jpg");
                }
                if (paintingFile.exists()) {
                    Uri resourceUri = Uri.fromFile(paintingFile);
                    // Only files that exist are shared, each as a content URI from the
                    // "<package>.provider" authority.
                    imageUris.add(FileProvider.getUriForFile(MainApplication.instance, MainApplication.instance.getPackageName() + ".provider", paintingFile));
                }
            }
        }
        // When no file is found, EXTRA_STREAM is left out and the SEND_MULTIPLE intent carries
        // only the text and subject.
        if (isMultipleImages && imageUris.size() > 0) {
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
        }
        intent.putExtra("android.intent.extra.TEXT", this.text);
        intent.putExtra("sms_body", this.text);
        intent.putExtra("android.intent.extra.SUBJECT", MainApplication.instance.getString(R.string.share_painting_subject));
        mainOverviewFragment.showToast(MainApplication.instance.getString(R.string.copied_text));
        mainOverviewFragment.startActivity(Intent.createChooser(intent, mainOverviewFragment.getString(R.string.mail_sharing_title)));
        // The dialog is cancelled only after the chooser has been started.
        dialogInterface.cancel();
    }
}
