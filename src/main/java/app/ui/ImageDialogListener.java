/*
 * Handles a choice in the image dialog for the slideshow item at the dispatcher's index. Kind 0
 * sets that artwork as wallpaper, kind 1 opens it in an external viewer, and any other kind
 * cancels the dialog. Kinds 0 and 1 build the same cached file path,
 * mdpiDir/artist_var/title_var.jpg, from the slideshow's parallel arrays, so index must be valid
 * in both artistVarsList and titleVars.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import app.action.ActionDispatcher;
import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.main.main_slideshow;

import java.io.File;

public final class ImageDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActionDispatcher owner;

    public ImageDialogListener(ActionDispatcher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        ActionDispatcher dispatcher = owner;
        switch (kind) {
            case 0: {
                String[] paths = new String[1];
                main_slideshow slideshow = (main_slideshow) dispatcher.holder;
                // Example: artist x and title y give mdpiDir/x/y.jpg.
                File file = new File(ArtAppUtils.mdpiDir, "/" + slideshow.artistVarsList[dispatcher.index] + "/"
                        + slideshow.titleVars[dispatcher.index] + ".jpg");
                WallpaperTask wallpaperTask = new WallpaperTask((main_slideshow) dispatcher.holder);
                paths[0] = file.toString();
                // WallpaperTask receives the path as its single parameter and is started through
                // ArtAppUtils.executeParallel.
                ArtAppUtils.executeParallel(wallpaperTask, paths);
                break;
            }
            case 1: {
                main_slideshow slideshow = (main_slideshow) dispatcher.holder;
                File file = new File(ArtAppUtils.mdpiDir, "/" + slideshow.artistVarsList[dispatcher.index] + "/"
                        + slideshow.titleVars[dispatcher.index] + ".jpg");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The file is exposed as a content URI under the authority made of the package
                // name plus .provider, which must match the FileProvider declared for the app. The
                // read grant lets the viewing app open the file.
                intent.setDataAndType(FileProvider.getUriForFile(MainApplication.instance,
                        MainApplication.instance.getPackageName() + ".provider", file), "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ((main_slideshow) dispatcher.holder).startActivity(intent);
                break;
            }
            default:
                dialog.cancel();
                break;
        }
    }
}
