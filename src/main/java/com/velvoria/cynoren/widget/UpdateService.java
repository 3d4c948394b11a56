/*
 * Refreshes home-screen widgets in the background, once for each widget ID carried by the queued
 * intent. For each widget it picks one random artwork from the database, optionally limited to
 * bookmarked ones. It caches a low-resolution copy on disk to fill the widget's image and caption,
 * then downloads a larger copy into a per-artist folder and scales it for the widget. If that
 * widget's setting asks for it, it also sets the image as the wallpaper. Callers queue work
 * through enqueueWork, and onHandleWork runs on JobIntentService's worker thread. Settings are
 * per-widget preference keys built from the widget ID, and the chosen image variant is saved back
 * under a key of the same kind.
 */
package com.velvoria.cynoren.widget;

import app.ui.StatsPingThread;

import android.app.WallpaperManager;
import android.app.job.JobWorkItem;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

import app.image.ImageHelper;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import androidx.core.app.JobIntentService;

public class UpdateService extends JobIntentService {
    /**
     * Reassigned to the shared database instance on every widget iteration; it stays null until
     * the first open attempt.
     */
    public CynorenDatabase database = null;

    /**
     * Job ID for this service.
     */
    public static final int JOB_ID = 0;

    /**
     * Enqueues work for this service.
     *
     * @param context context used to reach the job scheduler
     * @param work intent carrying the widget IDs to update
     */
    public static void enqueueWork(Context context, Intent work) {
        // The intent is handed on unchanged; onHandleWork later reads the widget IDs from its
        // EXTRA_APPWIDGET_IDS extra.
        JobIntentService.enqueueWork(context, UpdateService.class, JOB_ID, work);
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // If the extra is absent this is null and the method returns without touching any widget.
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        String imageUrl;
        String tagText;

        if (appWidgetIds != null) { // make sure widget IDs were supplied
            // 0 means a larger local image is ready for the final stage, -1 means it is not; every
            // branch below sets it before it is read.
            int result;
            // Declared outside the loop so the fetch stage can hand the file and bitmap to the
            // wallpaper stage of the same iteration.
            File f = null;
            Bitmap wallpaper = null;
            for(int appWidgetId: appWidgetIds) { //For each widget of specified type
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_widget);

                // Click handlers are attached before the first push so the widget stays tappable
                // while the artwork loads.
                views.setOnClickPendingIntent(R.id.txtTitle, appWidget.createChangePictureIntent(this, appWidgetId));
                views.setOnClickPendingIntent(R.id.widget_image, appWidget.createFeaturedIntent(this, appWidgetId));
                views.setOnClickPendingIntent(R.id.widget_options, appWidget.createOptionsIntent(this, appWidgetId));

                appWidget.pushViews(this, views, appWidgetId);

                // The views are pushed once with handlers only and again with the progress bar
                // visible, so the loading state shows before the slow database and network work
                // starts.
                views.setViewVisibility(R.id.progressBarData, View.VISIBLE); //show progress indicator
                appWidget.pushViews(this, views, appWidgetId);

                boolean dbReady = false;

                // Opens the database only if it is not already open; on failure the same steps are
                // tried once more, and dbReady becomes true only after an attempt that does not
                // throw.
                try { //try to open database
                    database = CynorenDatabase.getInstance(this);
                    if (!CynorenDatabase.isOpen()) {
                        database.openDatabase();
                    }
                    dbReady = true;
                } catch (Exception e) { //no database
                    e.toString();
                    File appDir = ArtAppUtils.appFolder;

                    try { //try again
                        database = CynorenDatabase.getInstance(this);
                        if (!CynorenDatabase.isOpen()) {
                            database.openDatabase();
                        }
                        dbReady = true;
                    } catch (Exception ex) { //still no database
                        ex.toString();
                        File retryAppDir = ArtAppUtils.appFolder;
                    }
                }

                String imageVariant = "";

                if (dbReady) { //database is available to use
                    boolean bookmarksOnly =false;
                    try {
                        // Key has the form widget_<id>_bookmarksOnly; if reading fails the flag
                        // stays false and every artwork is eligible.
                        bookmarksOnly = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("widget_" + String.valueOf(appWidgetId) + "_bookmarksOnly", false); // retrieve bookmarksOnly boolean to filter database query below
                    } catch (Exception ex) {
                        //problem reading settings
                    }
                    String whereClause = null;
                    if (bookmarksOnly) {whereClause = "bookmarked=1";}
                    String[] columns = new String[]{"_id", "bookmarked", "title", "data_creation", "data_creation_year", "title_var", "artist_var"};
                    String orderBy = "random()";
                    // random() ordering with a limit of 1 gives at most one row, so the do-while
                    // below runs at most once.
                    Cursor c = CynorenDatabase.queryArtworks(columns, whereClause, orderBy, 1); // take 1 random artwork from database
                    tagText = "";
                    String imgArtist = "";
                    int imageVarColumn = 0;

                    // With no row, imageVariant stays "" and the else branch further down sets
                    // result to -1 with no image change.
                    if (c != null && c.moveToFirst()) {
                        int titleColumn = c.getColumnIndex("title");
                        int creationDateYearColumn = c.getColumnIndex("data_creation_year");
                        int artistVarColumn = c.getColumnIndex("artist_var");
                        imageVarColumn = c.getColumnIndex("title_var");
                        do { // build tagText
                            String title = c.getString(titleColumn);
                            imgArtist = c.getString(artistVarColumn);
                            String creationDateYear = c.getString(creationDateYearColumn);
                            //make title short enough
                            int maxLength = 90;
                            // A 100-character title becomes its first 90 characters plus an
                            // ellipsis, 91 characters in all.
                            if (title.length() > maxLength) {
                                title = title.substring(0, maxLength) + "…";
                            }
                            // Title "Harbor", artist value "smith" and year "1875" give the
                            // caption "Harbor, smith ~1875".
                            tagText = title + ", " + imgArtist + " ~" + creationDateYear;
                            imageVariant = c.getString(imageVarColumn);
                        } while (c.moveToNext());
                    }
                    if (c != null) {
                        c.close();
                    }

                    // A non-empty variant is the only case in which an image is fetched; it names
                    // the cached file and the download path.
                    if (!imageVariant.equals("")) {
                        imageUrl = "https://artworks.example/data/artworks/ldpi/" + imageVariant + ".jpg";
                        ArtAppUtils.setupDirectories();
                        // The low-resolution copy is cached in the ldpi directory under
                        // <variant>.jpg, after setupDirectories has run.
                        f = new File(ArtAppUtils.ldpiDir, "/" + imageVariant + ".jpg");
                        //decode image
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes at full size into RGB_565, which takes 2 bytes per pixel instead
                        // of ARGB_8888's 4, with an 8 KiB scratch buffer.
                        options.inJustDecodeBounds = false;
                        options.inDither = true;
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        options.inSampleSize = 1;
                        options.inTempStorage = new byte[8 * 1024];

                        //read file
                        InputStream in = null;
                        Bitmap imageBitmap = null;
                        BufferedInputStream bufferedInputStream;

                        //download low resolution image if it is not stored yet
                        boolean fileIsAvailable = true;
                        // Downloads only when no cached copy exists; a cached file skips the
                        // network and fileIsAvailable stays true.
                        if (!f.exists()) {
                            //download low resolution image
                            fileIsAvailable = ImageHelper.downloadFile(f, imageUrl);
                        }

                        if (f.exists() && fileIsAvailable) {
                            try {
                                // read file into stream
                                in = new FileInputStream(f.getAbsolutePath());
                                // create buffered stream from file stream
                                int buffer = in.available();
                                if (buffer < 100) {
                                    buffer = 10000;
                                }
                                bufferedInputStream = new BufferedInputStream(in, (int) (buffer * 1.5));
                                //convert stream to bitmap
                                imageBitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
                            } catch (Exception e) {
                                //problems reading file
                            } finally {
                                // Closing the file stream here releases the file even when
                                // decoding throws.
                                ArtAppUtils.closeQuietly(in);
                            }
                        }

                        //update widget
                        if (imageBitmap != null) { //check to see if bitmap is null
                            // If decoding failed the widget keeps whatever image it showed before.
                            views.setImageViewBitmap(R.id.widget_image, imageBitmap);
                        }
                        try {
                            SharedPreferences widgetSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                            SharedPreferences.Editor widgetSharedPreferencesEditor = widgetSharedPreferences.edit();
                            // Key widgetImgVar_<id> records which artwork the widget shows; commit
                            // writes it synchronously.
                            widgetSharedPreferencesEditor.putString("widgetImgVar_" + String.valueOf(appWidgetId), imageVariant);
                            widgetSharedPreferencesEditor.commit();
                        } catch (Exception ex) {
                            //problem with shared preferences
                        }

                        // Set the text on the widget
                        views.setTextViewText(R.id.txtTitle, tagText);

                        // The variant is also placed in a view, alongside the caption, so the
                        // widget carries the artwork's identifier.
                        views.setTextViewText(R.id.txtImgVar, imageVariant);
                        // Handlers are set again together with the new caption and image, and all
                        // of them are pushed in one update.
                        views.setOnClickPendingIntent(R.id.txtTitle, appWidget.createChangePictureIntent(this, appWidgetId));
                        views.setOnClickPendingIntent(R.id.widget_image, appWidget.createFeaturedIntent(this, appWidgetId));
                        views.setOnClickPendingIntent(R.id.widget_options, appWidget.createOptionsIntent(this, appWidgetId));
                        appWidget.pushViews(this, views, appWidgetId);

                        //create artist folder if it doesn't exists
                        File mdpiArtistDir = new File(ArtAppUtils.mdpiDir, "/" + imgArtist);
                        // The larger image goes in a folder named after the artist value under
                        // mdpiDir, created before the download writes into it.
                        if (!mdpiArtistDir.exists()) {
                            mdpiArtistDir.mkdirs();
                        }

                        //check to see if image exists
                        f = new File(mdpiArtistDir, "/" + imageVariant + ".jpg");
                        f.toString();
                        if (!f.exists()) {
                            String sourceLocation;
                            try {
                                // The hdResolution preference changes only the source size; the
                                // file is written to the same artist folder either way, and mdpi
                                // is the fallback when the preference can't be read.
                                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hdResolution", false)) {
                                    sourceLocation = "hdpi";
                                } else {
                                    sourceLocation = "mdpi";
                                }
                            } catch (Exception ex) {
                                //unsuccessful in determining user preference
                                sourceLocation = "mdpi";
                            }
                            //download file
                            sourceLocation = ImageHelper.buildImageUrl(sourceLocation, imgArtist, imageVariant);
                            InputStream input = null;
                            try {
                                // If opening the stream throws, input stays null and the download
                                // is skipped, so f does not exist below.
                                input = ArtAppUtils.openUrlStream(sourceLocation);
                            } catch (Exception e) {
                                e.toString();
                                File appDir = ArtAppUtils.appFolder;
                            }
                            if (input != null) {
                                //download file to phone
                                FileOutputStream output = null;
                                try {
                                    output = new FileOutputStream(f);
                                    //create buffer
                                    byte[] buffer = new byte[16 * 1024];
                                    input.available();
                                    int length;
                                    // Copies in 16 KiB chunks until read returns 0 or -1.
                                    while ((length = input.read(buffer)) > 0) {
                                        output.write(buffer, 0, length);
                                    }
                                    //close streams - fully download file
                                    input.close();
                                    output.flush();
                                    output.close();
                                } catch (Exception e) {
                                    //failed to download file
                                    File appDir = ArtAppUtils.appFolder;
                                    ArtAppUtils.closeQuietly(output);
                                    // A partial file is removed so the exists check below reports
                                    // failure and a later run downloads it again.
                                    f.delete();
                                } finally {
                                    ArtAppUtils.closeQuietly(input);
                                    ArtAppUtils.closeQuietly(output);
                                }
                            } else {
                                //failed to download file
                                File appDir = ArtAppUtils.appFolder;
                            }
                        }

                        // result is 0 only when the larger file exists on disk, whether it was
                        // downloaded now or cached earlier; ImageHelper.loadScaledBitmap decodes
                        // it with factor 2.0.
                        if (f.exists()) {
                            wallpaper = ImageHelper.loadScaledBitmap(f, 2.0);
                            result = 0;
                        } else {
                            wallpaper = null;
                            result = -1;
                        }
                    } else {
                        // Nothing was selected, so the final stage is skipped for this widget.
                        wallpaper = null;
                        result = -1;
                        f = null;
                    }
                } else {
                    // The database could not be opened, so the widget keeps its previous content
                    // apart from the progress bar.
                    wallpaper = null;
                    result = -1;
                    f = null;
                }

                //hide progress indicator
                views.setViewVisibility(R.id.progressBarData, View.INVISIBLE);
                //update widget
                appWidget.pushViews(this, views, appWidgetId);

                try {
                    // The larger image, stats and wallpaper apply only after a successful fetch.
                    if (result == 0) {
                        if (wallpaper != null) {
                            views.setImageViewBitmap(R.id.widget_image, wallpaper);

                            //send stats now that views have been updated
                            SharedPreferences contributeViews = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
                            boolean contributeViewsBool = contributeViews.getBoolean("contributeViews", true);
                            // Stats are sent only if the contributeViews preference is on (default
                            // true) and the variant contains an underscore.
                            if (imageVariant.isEmpty() || !imageVariant.contains("_")) {
                                contributeViewsBool = false;
                            } //check if valid artwork

                            if (contributeViewsBool) {
                                // Runs on its own thread so the stats call does not hold up the
                                // remaining widgets.
                                Thread thread = new StatsPingThread(4, UpdateService.this, imageVariant);
                                thread.start();
                            }
                        }

                        // Pushed even when the bitmap is null, so the views set earlier stay in
                        // place.
                        appWidget.pushViews(this, views, appWidgetId);

                        //check to see if wallpaper is intended
                        if (PreferenceManager.getDefaultSharedPreferences(UpdateService.this).getBoolean("widget_" + String.valueOf(appWidgetId) + "_setWallPaper", false)) {
                            if (wallpaper != null) {
                                try {
                                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(UpdateService.this);
                                    // Decodes the file again with factor 1.2 instead of reusing
                                    // the widget bitmap scaled with 2.0.
                                    myWallpaperManager.setBitmap(ImageHelper.loadScaledBitmap(f, 1.2));
                                } catch (IOException e) {
                                    //couldn't set wallpaper
                                    e.toString();
                                    File appDir = ArtAppUtils.appFolder;
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    //issues in updating widget
                    e.toString();
                    File appDir = ArtAppUtils.appFolder;
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        // Only the superclass setup runs; the database is opened lazily inside onHandleWork.
        super.onCreate();
    }
}
