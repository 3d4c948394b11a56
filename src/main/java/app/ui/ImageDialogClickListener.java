/*
 * Handles the three buttons of the wallpaper dialog built by ViewDetailClickListener. The option
 * number fixed at construction chooses the action. Option 1 opens the artwork's image file in an
 * external viewer through a FileProvider content URI. Option 0 starts a WallpaperTask for the
 * owning DetailFragment. Any other option, such as the "back" button's 2, just lets the dialog
 * close.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

import app.cynoren.util.ArtAppUtils;

import java.io.File;

/**
 * The button that was pressed is fixed by the option passed at construction, not by the which
 * argument of onClick.
 */
public final class ImageDialogClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final ViewDetailClickListener parent;

    public ImageDialogClickListener(ViewDetailClickListener viewDetailClickListener, int option) {
        this.option = option;
        this.parent = viewDetailClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ViewDetailClickListener viewDetailClickListener = this.parent;
        int selected = this.option;
        // Options other than 0 and 1 return without doing anything.
        switch (selected) {
            default: {
                return;
            }
            case 1: {
                try {
                    File file = new File(viewDetailClickListener.owner.imagePath);
                    // The authority is the package name plus ".provider". Any failure shows a
                    // file-error toast.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(FileProvider.getUriForFile(MainApplication.instance,
                            MainApplication.instance.getPackageName() + ".provider", file), "image/*");
                    // The viewer app gets read access to the content URI only through this flag.
                    // Without it, the image could not be opened from the owner's private file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    viewDetailClickListener.owner.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    DetailFragment detailFragment = viewDetailClickListener.owner;
                    detailFragment.showToast(Toast.LENGTH_SHORT, detailFragment.getString(R.string.msg_file_error));
                    return;
                }
            }
            // Case 0 falls through to the code after the switch, which runs the wallpaper task.
            case 0: 
        }
        // The task gets a single empty string as its only parameter.
        String[] params = new String[]{""};
        WallpaperTask wallpaperTask = new WallpaperTask(viewDetailClickListener.owner);
        ArtAppUtils.executeParallel(wallpaperTask, params);
    }
}
