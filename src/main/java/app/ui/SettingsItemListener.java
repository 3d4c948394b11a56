/*
 * Handles clicks in several dialogs through one listener, where kind picks how target is cast and
 * what the clicked item index i means. Some cases take i as an index into a list of delays or
 * artists, some store it, and the others ignore it and cancel the dialog, rebuild content, run a
 * task or open a support page.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dashboard.DashboardActionClickListener;
import app.dashboard.DashboardLoadTask;
import app.cynoren.util.ArtAppUtils;
import app.login.parcel.BaseActivity;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;
import runtime.AppContext;
import support.ShareRequest;
import support.ShareTarget;

import java.util.concurrent.atomic.AtomicInteger;

public final class SettingsItemListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

    public SettingsItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
       int i2 = this.kind;
       Object obj = this.target;
       switch (i2) {
          case 0:
             SlideshowDialogClickListener slideshowDialogClickListener = (SlideshowDialogClickListener)obj;
             // i indexes delayValues, and the index itself, not the delay, is stored under
             // "slideshow_duration", so a stored value of 2 means delayValues[2]. Case 0 saves
             // with apply, which writes asynchronously.
             slideshowDialogClickListener.slideshow.period = slideshowDialogClickListener.slideshow.delayValues[i];
             SharedPreferences.Editor editor1 = slideshowDialogClickListener.slideshow.preferences.edit();
             editor1.putInt("slideshow_duration", i);
             editor1.apply();
             slideshowDialogClickListener.slideshow.startSlideshow();
             Toast.makeText(slideshowDialogClickListener.slideshow, slideshowDialogClickListener.slideshow.getString(R.string.done), Toast.LENGTH_SHORT).show();
             break;
          case 1:
             main_slideshow MainSlideshow2 = (main_slideshow)((DialogActionListener)obj).owner;
             MainSlideshow2.period = MainSlideshow2.delayValues[i];
             SharedPreferences.Editor editor = MainSlideshow2.preferences.edit();
             editor.putInt("slideshow_duration", i);
             // Same as case 0 for a slideshow reached through a DialogActionListener, but commit
             // writes synchronously, and the toast uses that listener's data as its Context.
             editor.commit();
             ((main_slideshow)((DialogActionListener)obj).owner).startSlideshow();
             Toast.makeText((Context)((DialogActionListener)obj).data, ((main_slideshow)((DialogActionListener)obj).owner).getString(R.string.done), Toast.LENGTH_SHORT).show();
             break;
          case 2:
             // The bounds check skips any index past the artist list; otherwise the task gets
             // "featured_artist" with "name#var" built from the same index in both arrays.
             if (i < ((DashboardActionClickListener)obj).dashboard.artistNames.length) {
                ArtAppUtils.executeParallel(
                   new DashboardLoadTask(((DashboardActionClickListener)obj).dashboard), new String[]{"featured_artist", ((DashboardActionClickListener)obj).dashboard.artistNames[i] + "#" + ((DashboardActionClickListener)obj).dashboard.artistVars[i]}
                );
             }
             break;
          case 3:
             dialogInterface.cancel();
             break;
          case 4:
             // Replaces the dialog's content with a new view, then binds the activity's
             // contentView field rather than the local view.
             View view = ((BaseActivity)obj).createContentView(false);
             ((BaseActivity)obj).dialog.setContentView(view);
             ((BaseActivity)obj).bindView(((BaseActivity)obj).contentView);
             break;
          case 5:
             ((AtomicInteger)obj).set(i);
             break;
          case 6:
             ((ShareTarget)obj).run();
             break;
          default:
             // Any kind above 6 takes target as a ShareRequest and opens a fixed support page
             // through the app's URL launcher.
             AppContext.shareModule.launcher.launchUrl(((ShareRequest)obj).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
       }
    }
}
