/*
 * Serves two unrelated roles that share the same seven fields under different meanings. With the
 * first constructor it is a popup-menu callback: host is the MainOverviewFragment, target the
 * PopupMenu, mode the artwork's index, flag its bookmark state, label its movement, payload the
 * share text and view the anchor. With the other two constructors it is a builder of
 * ComponentDefinition: target collects provided interfaces, payload collects dependencies and view
 * must hold the factory. In that role, build copies the sets into the definition. onItemSelected
 * first forwards the choice to the menu and then runs one of ten numbered actions against the
 * fragment.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.PopupMenu;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

import components.ComponentDefinition;
import components.ComponentDependency;
import components.ComponentFactory;
import components.ComponentInterface;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles the actions of an artwork's popup menu; the other constructors use the same
 * fields to build a component definition.
 */
public final class ItemActionHandler implements ActionCallback {
    /**
     * In the menu role this is the MainOverviewFragment that every action casts it to. In the
     * builder role it is an empty HashSet passed as the definition's last argument.
     */
    public final Object host;
    /**
     * In the menu role this indexes the fragment's parallel arrays titleVarList, artistVarList,
     * ratingList and selectedFlags. In the builder role it starts at 0, and setInstantiationType
     * can move it to 2 once.
     */
    public int mode;
    /**
     * In the menu role, 1 means the artwork is currently bookmarked; action 2 writes the opposite
     * value. In the builder role it stays 0 unless changed elsewhere.
     */
    public int flag;
    /**
     * Holds the share text (a String) for action 5 in the menu role, or the set of
     * ComponentDependency objects in the builder role.
     */
    public final Serializable payload;
    /**
     * The movement name that action 4 searches by, where an empty string means nothing to show. It
     * is null in the builder role and is passed first to the definition.
     */
    public String label;
    /**
     * Holds the PopupMenu in the menu role, or the set of provided ComponentInterface values that
     * addDependency checks against.
     */
    public final Object target;
    /**
     * Holds the anchor View for action 9, or in the builder role the ComponentFactory that build
     * requires to be non-null.
     */
    public Object view;

    /**
     * i becomes mode (the item index), i2 becomes flag (the bookmark state), str becomes label
     * (the movement) and str2 becomes payload (the share text).
     */
    public ItemActionHandler(MainOverviewFragment fragment, PopupMenu popupMenu, int i, int i2, String str, String str2, View view) {
        this.host = fragment;
        this.target = popupMenu;
        this.mode = i;
        this.flag = i2;
        this.label = str;
        this.payload = str2;
        this.view = view;
    }

    /**
     * Wraps the main class and each extra class with ComponentInterface.of. A null extra class
     * throws "Null interface" after the earlier ones were added, and repeated classes collapse
     * into one set entry.
     */
    public ItemActionHandler(Class cls, Class[] clsArr) {
        this.label = null;
        this.target = new HashSet();
        this.payload = new HashSet();
        this.mode = 0;
        this.flag = 0;
        this.host = new HashSet();
        ((Set) this.target).add(ComponentInterface.of(cls));
        for (Class cls2 : clsArr) {
            if (cls2 == null) {
                throw new NullPointerException("Null interface");
            }
            ((Set) this.target).add(ComponentInterface.of(cls2));
        }
    }

    /**
     * Every element of provides is checked for null before any is added. A null therefore throws
     * while the set holds only the first interface.
     */
    public ItemActionHandler(ComponentInterface componentInterface, ComponentInterface[] provides) {
        this.label = null;
        this.target = new HashSet();
        this.payload = new HashSet();
        this.mode = 0;
        this.flag = 0;
        this.host = new HashSet();
        ((Set) this.target).add(componentInterface);
        for (ComponentInterface componentInterface2 : provides) {
            if (componentInterface2 == null) {
                throw new NullPointerException("Null interface");
            }
        }
        Collections.addAll((Set) this.target, provides);
    }

    public final void addDependency(ComponentDependency componentDependency) {
        // A dependency on an interface this component itself provides is rejected with
        // IllegalArgumentException. Any other dependency goes into the payload set.
        if (!(!((Set) this.target).contains(componentDependency.dependencyInterface))) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        ((Set) this.payload).add(componentDependency);
    }

    public final ComponentDefinition build() {
        // Without a factory in view, build throws IllegalStateException. The target and payload
        // sets are copied into new HashSets, so later additions to the builder do not reach the
        // definition, while the host set is passed as is.
        if (!(((ComponentFactory) this.view) == null)) {
            return new ComponentDefinition(this.label, new HashSet((Set) this.target), new HashSet((Set) this.payload), this.mode, this.flag, (ComponentFactory) this.view, (Set) this.host);
        }
        throw new IllegalStateException("Missing required property: factory.");
    }

    public final void setInstantiationType() {
        // Only the transition from 0 to 2 is allowed; a second call, or a call after mode was set
        // otherwise, throws.
        if (this.mode == 0) {
            this.mode = 2;
            return;
        }
        throw new IllegalStateException("Instantiation type has already been set.");
    }

    @Override
    public final void onItemSelected(int i) {
        ((PopupMenu) this.target).select(i);
        SharedPreferences.Editor edit;
        int r;
        Object obj = this.host;
        int i2 = R.string.done;
        MainOverviewFragment mainOverviewFragment;
        MainOverviewFragment mainOverviewFragment2;
        MainOverviewFragment mainOverviewFragment3;
        String p;
        switch (i) {
            case 0:
                mainOverviewFragment3 = (MainOverviewFragment) obj;
                // Action 0 opens the details of the title at mode, passing null as the second
                // argument.
                MainOverviewFragment.openImageDetails(mainOverviewFragment3, null, mainOverviewFragment3.titleVarList[this.mode]);
                return;
            case 1:
                String[] strArr = new String[1];
                strArr[0] = ((MainOverviewFragment) obj).titleVarList[this.mode];
                // Action 1 runs a SearchSuggestTask on the parallel executor, with the item's
                // title as its only argument.
                ArtAppUtils.executeParallel(new SearchSuggestTask((MainOverviewFragment) obj), strArr);
                return;
            case 2:
                // z is true when the item is bookmarked now, so the value written is flipped: with
                // flag 1, bookmarked becomes 0.
                boolean z = this.flag == 1;
                MainOverviewFragment mainOverviewFragment4 = (MainOverviewFragment) obj;
                String str = mainOverviewFragment4.titleVarList[this.mode];
                // quotes in the title are doubled so they stay inside the SQL literal
                String a = "title_var='" + str.replace("'", "''") + "'";
                ContentValues contentValues = new ContentValues();
                contentValues.put("bookmarked", Integer.valueOf(z ? 0 : 1));
                // The database is opened through the fragment when needed, so that updateArtworks
                // can run.
                if (!CynorenDatabase.isOpen()) {
                    mainOverviewFragment4.database.openDatabase();
                }
                boolean updated = CynorenDatabase.updateArtworks(a, contentValues);
                if (updated) {
                    // After a successful update, bookmarks.txt in appFolder is rewritten from
                    // getBookmarkTitles, so the file follows the database.
                    ArtAppUtils.writeTextFile(new File(ArtAppUtils.appFolder, "/bookmarks.txt").toString(), mainOverviewFragment4.getBookmarkTitles());
                    mainOverviewFragment2 = mainOverviewFragment4;
                } else {
                    mainOverviewFragment2 = mainOverviewFragment4;
                    i2 = R.string.error;
                }
                Toast.makeText(mainOverviewFragment2.activity, mainOverviewFragment2.getString(i2), Toast.LENGTH_SHORT).show();
                // On failure only the error toast is shown, and the in-memory state stays as it
                // was.
                if (!updated) {
                    return;
                }
                // Stores the new bookmark value, 1 - flag, to match the database; with flag 0 the
                // entry becomes 1 and the cell is redrawn.
                mainOverviewFragment4.ratingList[this.mode] = 1 - this.flag;
                mainOverviewFragment4.galleryAdapter.notifyDataSetChanged();
                // saveSuggestion runs only when the item has just become bookmarked, that is, when
                // flag was 0.
                if (this.flag != 0) {
                    return;
                }
                mainOverviewFragment4.saveSuggestion(mainOverviewFragment4.titleVarList[this.mode]);
                return;
            case 3:
                mainOverviewFragment3 = (MainOverviewFragment) obj;
                // Quotes are doubled as in action 2, so an artist "a'b" becomes artist_var='a''b'.
                p = "artist_var='" + mainOverviewFragment3.artistVarList[this.mode].replace("'", "''") + "'";
                mainOverviewFragment3.searchQuery(p);
                return;
            case 4:
                // label must not be null here, since equals is called on it.
                boolean equals = this.label.equals("");
                mainOverviewFragment3 = (MainOverviewFragment) obj;
                if (equals == false) {
                    p = "movement_var='" + this.label.replace("'", "''") + "'";
                    int order = MainOverviewFragment.sortOrder;
                    mainOverviewFragment3.searchQuery(p);
                    return;
                }
                // An empty movement name gives a "nothing to show" toast instead of a search.
                mainOverviewFragment3.showToast(mainOverviewFragment3.getString(R.string.nothing_to_show));
                return;
            case 5:
                MainOverviewFragment mainOverviewFragment5 = (MainOverviewFragment) obj;
                int i3 = this.mode;
                String str5 = (String) this.payload;
                String title = mainOverviewFragment5.titleVarList[i3];
                String artistVar = mainOverviewFragment5.artistVarList[i3];
                mainOverviewFragment5.prefs.getBoolean("sendStats", true);
                // The title is passed to runIfDue only when the contributeViews preference is
                // true, and that preference defaults to true.
                boolean z3 = mainOverviewFragment5.prefs.getBoolean("contributeViews", true);
                if (z3) {
                    ArtAppUtils.runIfDue(title);
                }
                int i4 = R.string.copied_text;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                String str6 = "" + str5;
                ((ClipboardManager) mainOverviewFragment5.activity.getSystemService("clipboard")).setText(str6);
                Toast.makeText(mainOverviewFragment5.activity, mainOverviewFragment5.getString(i4), Toast.LENGTH_SHORT).show();
                mainOverviewFragment5.showToast(mainOverviewFragment5.getString(i4));
                String externalStorageState = Environment.getExternalStorageState();
                File file = null;
                // Storage counts as available when it is mounted either read-write or read-only;
                // otherwise the share carries no attachment and no note.
                boolean z4 = "mounted".equals(externalStorageState) || "mounted_ro".equals(externalStorageState);
                if (z4) {
                    // The mdpi copy under the artist folder is preferred and the ldpi thumbnail is
                    // the fallback. If neither exists, the share goes out as text only, with a note saying so.
                    file = new File(ArtAppUtils.mdpiDir, "/" + artistVar + "/" + title + ".jpg");
                    file.exists();
                    if (!file.exists()) {
                        file = new File(ArtAppUtils.ldpiDir, "/" + title + ".jpg");
                    }
                    // From here z4 means that an image file was found, and the blank-line
                    // separator is added whenever storage was available.
                    z4 = file.exists();
                    str6 = str6 + "\n\n";
                    if (!z4) {
                        r = R.string.share_no_attachment_available;
                        str6 = str6 + mainOverviewFragment5.getString(r);
                    }
                }
                if (z4) {
                    if (file != null) {
                        // The info note is added only when a file is attached, so the text says
                        // whether a picture came with it.
                        r = R.string.share_info_painting;
                        str6 = str6 + mainOverviewFragment5.getString(r);
                        // The file is shared through the FileProvider authority
                        // "<package>.provider".
                        Uri a2 = FileProvider.getUriForFile(MainApplication.instance, MainApplication.instance.getPackageName() + ".provider", file);
                        // FLAG_GRANT_READ_URI_PERMISSION lets whichever app is chosen read the
                        // content URI given in EXTRA_STREAM.
                        intent.putExtra("android.intent.extra.STREAM", a2);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        File file2 = ArtAppUtils.artistsDir;
                    }
                }
                intent.addCategory("android.intent.category.DEFAULT");
                // The same text goes into both sms_body and EXTRA_TEXT, so SMS apps and other
                // targets receive it.
                intent.putExtra("sms_body", str6);
                intent.putExtra("android.intent.extra.TEXT", str6);
                String r2 = mainOverviewFragment5.getString(R.string.share_painting_subject);
                intent.putExtra("android.intent.extra.SUBJECT", r2);
                try {
                    String r3 = mainOverviewFragment5.getString(R.string.mail_sharing_title);
                    Intent createChooser = Intent.createChooser(intent, r3);
                    mainOverviewFragment5.startActivity(createChooser);
                    return;
                } catch (Exception e) {
                    Exception exc = e;
                    exc.toString();
                    File file3 = ArtAppUtils.artistsDir;
                    Toast.makeText(mainOverviewFragment5.activity, mainOverviewFragment5.getString(R.string.error), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                mainOverviewFragment = (MainOverviewFragment) obj;
                File file4 = new File(ArtAppUtils.ldpiDir, "/" + mainOverviewFragment.titleVarList[this.mode] + ".jpg");
                // Action 6 deletes the ldpi thumbnail when it exists. The cell is redrawn and
                // "done" is shown whether or not a file was deleted.
                if (file4.exists()) {
                    file4.delete();
                }
                mainOverviewFragment.galleryAdapter.notifyDataSetChanged();
                Toast.makeText(mainOverviewFragment.activity, mainOverviewFragment.getString(i2), Toast.LENGTH_SHORT).show();
                return;
            case 7:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("message/rfc822");
                mainOverviewFragment = (MainOverviewFragment) obj;
                // The report body joins the report message, a "Data:" label and the item's title,
                // separated by blank lines; the type message/rfc822 limits the chooser to email
                // apps.
                intent2.putExtra("android.intent.extra.TEXT", mainOverviewFragment.getString(R.string.msg_report) + "\n\nData:" + mainOverviewFragment.titleVarList[this.mode] + "\n\n");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", mainOverviewFragment.getString(R.string.report_thumbnail) + ":");
                mainOverviewFragment.activity.startActivity(Intent.createChooser(intent2, mainOverviewFragment.getString(R.string.feedback)));
                return;
            case 8:
                mainOverviewFragment = (MainOverviewFragment) obj;
                // Action 8 toggles multiple selection, with fragment.loading serving as the
                // selection-mode flag.
                boolean z5 = !mainOverviewFragment.loading;
                mainOverviewFragment.loading = z5;
                if (z5) {
                    Toast.makeText(mainOverviewFragment.activity, mainOverviewFragment.getString(R.string.multiple_selection_activated), Toast.LENGTH_SHORT).show();
                    // Turning selection on marks the item whose menu was opened as the first
                    // selected one.
                    mainOverviewFragment.selectedFlags[this.mode] = true;
                } else {
                    // Turning it off clears every selection flag and empties the
                    // data_related_gallery preference through a synchronous commit.
                    Arrays.fill(mainOverviewFragment.selectedFlags, false);
                    edit = mainOverviewFragment.prefs.edit();
                    edit.putString("data_related_gallery", "");
                    edit.commit();
                }
                mainOverviewFragment.galleryAdapter.notifyDataSetChanged();
                return;
            case 9:
                mainOverviewFragment = (MainOverviewFragment) obj;
                // Action 9 opens the selection menu anchored at the view given to the constructor.
                mainOverviewFragment.showSelectionMenu((View) this.view);
                return;
            default:
                return;
        }
    }
}
