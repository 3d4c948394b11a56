/*
 * Serves as the click handler for several dialogs: action selects the behaviour, and owner and
 * data hold the objects that behaviour casts. The behaviours close a floating action menu, send
 * user labels for an artwork to a remote endpoint, handle slideshow menu choices, set the root
 * folder, remove an entry from a saved list, or share text. The three-argument constructor takes
 * the action directly, while the ShareTarget constructor fixes action 6, which lands in the
 * default branch. Each action assumes given runtime classes for owner and data, so a mismatch with
 * the constructor arguments fails with ClassCastException on click.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_dashboard;
import com.github.clans.fab.FloatingActionMenu;

import app.context.AppContext;
import app.dashboard.DashboardHolder;
import app.image.ImageHelper;
import app.share.ShareLauncher;
import app.share.ShareTarget;
import app.ui.dashboard.BackgroundTask;
import app.cynoren.util.ArtAppUtils;
import store.SaveList;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Click listener shared by several dialogs; the action selects what a click does.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Picks the onClick branch; 0 to 5 are explicit and any other value runs the share branch.
     */
    public final int action;
    public final Object owner, data;

    public DialogActionListener(final Object item, final int action, final Object text) {
        super();

        this.action = action;
        owner = item;
        data = text;
    }

    /**
     * owner and data are swapped relative to the other constructor: data holds the ShareTarget and
     * owner the text to share.
     */
    public DialogActionListener(final ShareTarget target, final String text) {
        super();

        action = 6;

        data = target;
        owner = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean flag;

        switch (action) {
        // Actions 0 and 2 do the same thing: close the menu with animation and dismiss the dialog.
        case 0:
            ((FloatingActionMenu)data).close(true);
            dialog.dismiss();
            break;
        case 1:
            String labelsText = "";
            labelsText = ((EditText)data).getText().toString().trim();
            if (!TextUtils.isEmpty(labelsText)) {
                final String currentLabels = ((DetailFragment)owner).labelsText.getText().toString();
                if (!TextUtils.isEmpty(currentLabels)) {
                    // New labels are joined to the existing ones by #ARTAPPLABELS#, and " #" in
                    // the existing text becomes "#"; e.g. new "oil" with existing "sea #sky" gives
                    // "oil#ARTAPPLABELS#sea#sky".
                    labelsText = labelsText + "#ARTAPPLABELS#" + currentLabels.replaceAll(" #", "#");
                }
                String titleText = String.valueOf(((DetailFragment)owner).currentData);
                try {
                    // Both values are URL-encoded before going into the query string; an
                    // UnsupportedEncodingException is only printed, leaving the text as it was.
                    labelsText = URLEncoder.encode(labelsText, "utf-8");
                    titleText = URLEncoder.encode(titleText, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String link = "https://api.artapp.example/api/data_labels_contribute.php?";
                link = link + "title_var=" + titleText + "&user_labels=" + labelsText;
                int counter = ImageHelper.counter;
                // The done toast follows start() directly, without checking any response.
                new BackgroundTask(0, link).start();
                ((DetailFragment)owner).showToast(Toast.LENGTH_SHORT, ((DetailFragment)owner).getString(R.string.done));
                File artistsDir = ArtAppUtils.artistsDir;
            } else {
                ((DetailFragment)owner).showToast(Toast.LENGTH_SHORT, ((DetailFragment)owner).getString(R.string.nothing_to_do));
            }
            break;
        case 2:
            ((FloatingActionMenu)data).close(true);
            dialog.dismiss();
            break;
        case 3:
            // which is the index of the chosen item: 0 stops, 1 starts, 2 jumps to the first
            // slide, 3 to the last, and 4 stops and opens the delay picker.
            switch (which) {
            case 0: {
                int mode = main_slideshow.mode;
                ((main_slideshow)owner).stopSlideshow();
                break;
            }
            case 1: {
                int mode = main_slideshow.mode;
                ((main_slideshow)owner).startSlideshow();
                break;
            }
            case 2:
                ((main_slideshow)owner).viewPager.setCurrentItem(0);
                break;
            case 3:
                ((main_slideshow)owner).viewPager.setCurrentItem(((main_slideshow)owner).titles.length - 1);
                break;
            case 4: {
                int mode = main_slideshow.mode;
                ((main_slideshow)owner).stopSlideshow();
                final AlertDialog.Builder builder = new AlertDialog.Builder((main_slideshow)owner);
                builder.setTitle(R.string.settings);
                int currentRepeat = ((main_slideshow)owner).preferences.getInt("slideshow_duration", 1);
                // SettingsItemListener mode 1 handles the choice among delayLabels and is given
                // this listener.
                final SettingsItemListener selectListener = new SettingsItemListener(1, this);
                builder.setItems(((main_slideshow)owner).delayLabels, selectListener);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }
            }
            // A done toast follows every menu choice, using data as the Context.
            Toast.makeText((Context)data, ((main_slideshow)owner).getString(R.string.done), Toast.LENGTH_SHORT).show();
            break;
        case 4:
            final String root = ((EditText)data).getText().toString().trim();
            // The boolean from setRootFolder picks the message, and onRootPathChanged runs only
            // after success.
            flag = ArtAppUtils.setRootFolder(root);
            if (flag == false) {
                ArtAppUtils.showToast(((main_dashboard)owner).getString(R.string.an_error_occurred_setting_root_path), Toast.LENGTH_LONG, (main_dashboard)owner);
            } else {
                ArtAppUtils.showToast(((main_dashboard)owner).getString(R.string.root_path_set), Toast.LENGTH_SHORT, (main_dashboard)owner);
                ArtAppUtils.onRootPathChanged(((main_dashboard)owner));
            }
            break;
        case 5:
            // Here owner is a DashboardHolder, and the list edited is the dashboard's current one,
            // dataList at currentListIndex.
            final SaveList saveList = (SaveList)((main_dashboard)((DashboardHolder)owner).dashboard).dataList
                    .get(((main_dashboard)((DashboardHolder)owner).dashboard).currentListIndex);
            String content = (String)data;
            int iter = saveList.ids.size();
            boolean found = false;
            // Only the first id equal to data is removed, and the same index is taken from names
            // and fullNames so the three lists stay aligned; the loop stops there because removal
            // shifts later indices.
            for (int i = 0; i < iter; i++) {
                if (((String)saveList.ids.get(i)).equals(content)) {
                    saveList.ids.remove(i);
                    saveList.names.remove(i);
                    saveList.fullNames.remove(i);
                    found = true;
                    break;
                }
            }
            // The list is saved only when something was removed, but the collection view is
            // refreshed and done is shown either way.
            if (found) {
                saveList.save();
            }

            main_dashboard.refreshCollectionList(((main_dashboard)((DashboardHolder)owner).dashboard));
            ArtAppUtils.showToast(((main_dashboard)((DashboardHolder)owner).dashboard).getString(R.string.done), Toast.LENGTH_SHORT, (main_dashboard)((DashboardHolder)owner).dashboard);
            break;
        default:
            final ShareTarget shareTarget = (ShareTarget)data;
            final ShareLauncher shareLauncher = AppContext.instance.shareLauncher;
            // The chooser wraps a plain-text ACTION_SEND whose text is owner.
            Intent intent2 = Intent.createChooser(new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, (String)owner),
                    "Share via");
            // launch is static and receives the ShareTarget's context along with the chooser
            // intent.
            ShareLauncher.launch(shareTarget.context, intent2);
            break;
        }
    }
}
