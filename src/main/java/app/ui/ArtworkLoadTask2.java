/*
 * Loads one artwork's detail screen on a background thread and then fills a DetailFragment's views
 * on the UI thread. onPreExecute shows progress and starts a palette bitmap request, and
 * doInBackground picks the title (a random one when asked), records history and navigation state
 * in preferences, and reads the artwork and artist rows into this task's public fields. It calls
 * publishProgress once, so onProgressUpdate builds the description and starts the related-list
 * task while the image is still loading. doInBackground then caches the image as a JPEG, fetches
 * user labels over HTTP and returns a Long code that onPostExecute turns into either the full view
 * or an error.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.BackgroundTask;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import executors.ExecutorSet;
import imageloader.ImageLoader;
import imageloader.ImageRequestBuilder;
import imageloader.ImageRequestManager;
import images.ImageHelper;
import requests.BitmapFuture;
import ui.zoom.GestureHandler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArtworkLoadTask2 extends AsyncTask {
    /**
     * Background colors for the tools, details, labels and description views in onPostExecute;
     * nothing in this class assigns them.
     */
    public int primaryColor;
    public int secondaryColor;
    public final DetailFragment fragment;
    /**
     * Filled by doInBackground and read by onProgressUpdate and onPostExecute on the UI thread, so
     * they carry results between the two threads.
     */
    public String imageUrl = "";
    public String title = "";
    public String artistName = "";
    public String movement = "";
    public String artistVar = "";
    public String location = "";
    public String dateCreation = "";
    public String media = "";
    /**
     * Once true it stays true, so any matching artwork row with bookmarked = 1 marks the artwork
     * as bookmarked.
     */
    public boolean bookmarked = false;
    /**
     * Set only when storage is readable; onPostExecute reads it only on results 0 and 1, and every
     * path to those codes sets it first.
     */
    public File imageFile = null;
    public String labels = "";
    /**
     * One-shot flags set before publishProgress; onProgressUpdate clears each one after handling
     * it, so its work runs at most once.
     */
    public boolean detailsReady = false;
    public boolean relatedReady = false;
    public Bitmap bitmap = null;

    public ArtworkLoadTask2(DetailFragment artworkDetailFragment) {
        this.fragment = artworkDetailFragment;
    }

    /**
     * params[0] is the title and params[1] is the mode. It returns -2 when a random pick finds no
     * title, -1 on a storage or image load or save problem, 0 when a cached file exists but the
     * new load failed, and 1 when the image was loaded and written to the cache. A cached file
     * whose load succeeds is written again and also ends with 1.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        title = args[0];
        // Any second argument other than the exact word "random" keeps the title passed in
        // params[0].
        boolean random = args[1].equals("random");
        DetailFragment fragment = this.fragment;
        if (random) {
            if (!CynorenDatabase.isOpen()) {
                fragment.database.openDatabase();
            }
            // Asks the database for one random artwork and uses its title_var column as the title
            // to show.
            Cursor randomCursor = CynorenDatabase.queryRandomArtworks(1, null, null);
            String randomTitle;
            boolean found;
            if (randomCursor != null && randomCursor.getCount() > 0) {
                int columnIndex;
                if (randomCursor.moveToFirst() && (columnIndex = randomCursor.getColumnIndex("title_var")) != -1) {
                    randomTitle = randomCursor.getString(columnIndex);
                    found = true;
                } else {
                    found = false;
                    randomTitle = "";
                }
                randomCursor.close();
            } else {
                if (randomCursor != null) {
                    randomCursor.close();
                }
                found = false;
                randomTitle = "";
            }
            if (!found) {
                randomTitle = null;
            }
            // A missing cursor, an empty result or a missing title_var column all end here with
            // -2, before any preference is changed or progress is published.
            if (randomTitle == null || randomTitle.equals("")) {
                return -2L;
            }
            title = randomTitle;
            // currentData is also what the label request below uses, so in random mode both the
            // database lookup and the HTTP request use the random title.
            fragment.currentData = randomTitle;
        }

        // History is on unless the "enableHistory" preference is false, and it is recorded only
        // when the fragment's hasData flag is set.
        if (fragment.sharedPreferences.getBoolean("enableHistory", true) && fragment.hasData) {
            String historyTitle = title;
            File sourcesDir = ArtAppUtils.sourcesDir;
            new BackgroundTask(1, historyTitle).start();
        }

        // Puts the newest title first in a '#'-separated list, so with a stored value "b#a#" and
        // title "c" the list becomes "c#b#a#".
        String previousRelated = title + "#" + fragment.sharedPreferences.getString("data_list_previous_related", "");
        SharedPreferences.Editor editor = fragment.sharedPreferences.edit();
        editor.putString("data_list_previous_related", previousRelated);
        editor.commit();
        // When the fragment is not ready, the swipe list of related items, its lock and its
        // position all go back to empty, unlocked and 0.
        if (!fragment.isReady) {
            SharedPreferences.Editor resetEditor = fragment.sharedPreferences.edit();
            resetEditor.putString("swipe_data_related", "");
            resetEditor.putBoolean("swipe_data_related_locked", false);
            resetEditor.putInt("position_data_related", 0);
            resetEditor.commit();
        }

        // sqlEscapeString quotes the title, so a quote character inside it cannot break the
        // selection.
        String artworkSelection = "title_var=" + DatabaseUtils.sqlEscapeString(String.valueOf(title));
        String[] artworkColumns = {"related", "bookmarked", "location", "data_creation", "media", "title", "title_var",
                "artist_var"};
        Cursor cursor = CynorenDatabase.queryArtworksOrdered(artworkColumns, artworkSelection, null, null);
        if (cursor != null) {
            cursor.getCount();
            if (cursor.moveToFirst()) {
                int titleIndex = cursor.getColumnIndex("title");
                cursor.getColumnIndex("title_var");
                int artistVarIndex = cursor.getColumnIndex("artist_var");
                int locationIndex = cursor.getColumnIndex("location");
                int dateIndex = cursor.getColumnIndex("data_creation");
                int mediaIndex = cursor.getColumnIndex("media");
                int bookmarkedIndex = cursor.getColumnIndex("bookmarked");
                int relatedIndex = cursor.getColumnIndex("related");
                // Each matching row overwrites the earlier fields, so with several rows the values
                // of the last row remain.
                do {
                    fragment.shareText = cursor.getString(titleIndex);
                    artistVar = cursor.getString(artistVarIndex);
                    location = cursor.getString(locationIndex);
                    dateCreation = cursor.getString(dateIndex);
                    media = cursor.getString(mediaIndex);
                    fragment.pendingQuery = cursor.getString(relatedIndex);
                    // A related value other than "?" marks the fragment as navigating, and
                    // onProgressUpdate then starts the related_data list.
                    if (!fragment.pendingQuery.equals("?")) {
                        fragment.isNavigating = true;
                    }
                    if (cursor.getInt(bookmarkedIndex) == 1) {
                        bookmarked = true;
                    }
                } while (cursor.moveToNext());
                // Set only when at least one row matched, so with no row onProgressUpdate leaves
                // the description as it was.
                detailsReady = true;
            }
            cursor.close();
        }

        String[] artistColumns = {"artist", "artist_var", "movement", "movement_var"};
        // The artist row is looked up by the artist_var read from the artwork row, and it supplies
        // the artist name and main movement.
        String artistSelection = "artist_var=" + DatabaseUtils.sqlEscapeString(String.valueOf(artistVar));
        ArrayList<String> labelEntries = null;
        Cursor artistCursor = CynorenDatabase.queryArtists(artistSelection, null, artistColumns);
        if (artistCursor != null) {
            if (artistCursor.moveToFirst()) {
                int artistIndex = artistCursor.getColumnIndex("artist");
                movement = artistCursor.getString(artistCursor.getColumnIndex("movement"));
                this.artistName = artistCursor.getString(artistIndex);
            }
            artistCursor.close();
        }

        relatedReady = true;
        // Posts to the UI thread while this thread goes on to load the image; onProgressUpdate
        // shows "0%" and handles both ready flags set above.
        publishProgress(new Integer[]{0});

        // 1: image downloaded and saved, 0: cached file (even if the download fails), -1: storage or load problem
        int result;
        loadImage:
        {
            // If storage is not readable, nothing is cached or loaded, and the task goes straight
            // to the labels request with -1.
            if (!(Boolean) ArtAppUtils.getStorageStateMap().get("readable")) {
                boolean fromDeeplink = DetailFragment.fromDeeplink;
                result = -1;
            } else {
                // The cache path is mdpiDir/artist_var/title.jpg; the "hdResolution" preference
                // only changes the URL that is requested.
                File artistDir = new File(ArtAppUtils.mdpiDir, "/" + artistVar);
                if (!artistDir.exists()) {
                    artistDir.mkdirs();
                }
                imageFile = new File(artistDir, title + ".jpg");
                imageUrl = ImageHelper.buildImageUrl(fragment.sharedPreferences.getBoolean("hdResolution", false) ? "hdpi" : "mdpi", artistVar, title);
                if (!imageFile.exists()) {
                    // When storage is not writable, the uncached image is not loaded at all and
                    // the result stays -1.
                    if ((Boolean) ArtAppUtils.getStorageStateMap().get("writeable")) {
                        try {
                            // The file is not cached yet. result starts at -1 and becomes 1 only if
                            // the load and save below succeed.
                            new StatsPingThread2(this, 1).start();
                            result = -1;
                        } catch (Exception e) {
                            boolean fromDeeplink = DetailFragment.fromDeeplink;
                            e.toString();
                            File sourcesDir = ArtAppUtils.sourcesDir;
                            result = -1;
                        }
                    } else {
                        result = -1;
                        break loadImage;
                    }
                } else {
                    // "artwork_view" is a '#'-separated list of titles already counted. Wrapping
                    // it in '#' makes the match whole-token: with "a#b#" and title "b", "#a#b##"
                    // contains "#b#" and no ping is sent, while title "c" gives "a#b#c#" and a
                    // ping.
                    boolean contribute = fragment.sharedPreferences.getBoolean("contributeViews", true);
                    if (contribute) {
                        String viewed = fragment.sharedPreferences.getString("artwork_view", "");
                        if (!("#" + viewed + "#").contains("#" + title + "#")) {
                            String updatedViewed = viewed + title + "#";
                            SharedPreferences.Editor viewEditor = fragment.sharedPreferences.edit();
                            viewEditor.putString("artwork_view", updatedViewed);
                            viewEditor.commit();
                        } else {
                            contribute = false;
                        }
                    }
                    if (contribute) {
                        new StatsPingThread2(this, 0).start();
                    }
                    result = 0;
                }
                try {
                    // Both a cached and an uncached image are requested from imageUrl here; the
                    // request uses the fragment's loader with bitmap decode options.
                    ImageRequestManager manager = ImageLoader.with(fragment);
                    ImageRequestBuilder request = new ImageRequestBuilder(manager.loader, manager, Bitmap.class, manager.context).apply(ImageRequestManager.decodeBitmapOptions);
                    request.model = imageUrl;
                    request.isModelSet = true;
                    BitmapFuture future = new BitmapFuture();
                    request.intoTarget(future, future, request, ExecutorSet.direct);
                    // With the direct executor and a BitmapFuture as target, get() blocks this
                    // background thread until the bitmap arrives or the load throws.
                    bitmap = (Bitmap) future.get();
                } catch (Exception e) {
                    // Leaving here keeps the current code: 0 for a cached file, which is then
                    // decoded from disk below, or -1 for an uncached one.
                    break loadImage;
                }
                // Save the loaded bitmap as JPEG into the local cache file
                try {
                    String path = imageFile.toString();
                    Bitmap image = bitmap;
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(new File(path));
                        // Writes at quality 100; when compress reports failure, the partly written
                        // file is deleted so a later run will not see it as cached.
                        if (!image.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                            imageFile.delete();
                            result = -1;
                            break loadImage;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageFile.delete();
                        result = -1;
                        break loadImage;
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Exception e) {}
                        }
                    }
                } catch (Exception e) {}
                // This is reached only when the JPEG write succeeded.
                result = 1;
            }
        }
        // Only a cached file whose new load failed reaches here with 0, so the bitmap comes from
        // the file already on disk.
        if (result == 0) {
            bitmap = DetailFragment.decodeSampledBitmap(fragment, imageFile);
        }

        String currentData = fragment.currentData;
        int mode = ImageHelper.mode;
        // Runs whatever the image result was, but only when a network connection is reported, so
        // labels stay empty offline.
        if (ArtAppUtils.isNetworkConnected()) {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance)
                    .getString("customNbPaintings", "150");
            try {
                String labelsUrl = "https://api.gallery.example/api/data_labels.php?title_var=" + URLEncoder.encode(String.valueOf(currentData), "utf-8");
                URL url = new URL(labelsUrl);
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setConnectTimeout(30000);
                connection.setAllowUserInteraction(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("Accept-Encoding", "gzip");
                connection.setRequestProperty("User-Agent",
                        MainApplication.userAgentName + " - From Art Studio/Android API Commons-HttpClient/3.1");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                connection.setRequestProperty("Expect", "100-continue");
                connection.setDoOutput(true);
                // The first connection only connects and reads the status code. The body is read
                // from a second stream opened on the same URL.
                connection.connect();
                connection.getResponseCode();
                connection.disconnect();
                InputStream stream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 16384);
                String response = null;
                try {
                    // The body is decoded as ISO-8859-1, lines are joined with newlines and the
                    // result is trimmed; a read error leaves response null and skips parsing.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "iso-8859-1"),
                            16384);
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                        builder.append("\n");
                    }
                    response = builder.toString().trim();
                } catch (Exception e) {}
                stream.close();
                if (response != null) {
                    try {
                        JSONArray array = new JSONArray(response);
                        int length = array.length();
                        ArrayList<String> entries = new ArrayList<>();
                        for (int index = 0; index < length; index++) {
                            JSONObject jsonObject = array.getJSONObject(index);
                            String userLabels = jsonObject.getString("user_labels");
                            // A missing label value or the text "null" becomes an empty string, so
                            // each entry has the form "title_var@labels".
                            if (TextUtils.isEmpty(userLabels) || userLabels.equals("null")) {
                                userLabels = "";
                            }
                            entries.add(jsonObject.getString("title_var") + "@" + userLabels);
                        }
                        labelEntries = entries;
                    } catch (JSONException e) {}
                }
            } catch (Exception e) {}
        }
        // Only the first entry is used. An entry with empty labels splits into one part, so labels
        // keeps its initial value.
        if (labelEntries != null && labelEntries.size() > 0) {
            String[] parts = labelEntries.get(0).split("@");
            if (parts.length > 1) {
                // Turns tag separators into spaced hashtags: "#sky;sea" becomes " #sky #sea".
                labels = parts[1].replaceAll("#", " #").replaceAll(";", " #");
            }
        }
        return (long) result;
    }

    /**
     * Runs on the UI thread with the Long code from doInBackground; 0 and 1 show the artwork,
     * while -1 and -2 show a toast and the reload button.
     */
    @Override
    public final void onPostExecute(Object o) {
        Long result = (Long) o;
        DetailFragment fragment = this.fragment;
        fragment.progressText.setVisibility(View.GONE);
        SharedPreferences preferences = fragment.sharedPreferences;
        boolean failed = true;
        // The "view_image" analytics event is logged unless the "sendStats" preference is false,
        // and it is sent for failed loads too.
        if (preferences.getBoolean("sendStats", true)) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "main_detail");
                bundle.putString("content_type", "view_image");
                bundle.putString("item_id", title);
                FirebaseAnalytics.getInstance(MainApplication.instance).logEvent("view_image", bundle);
            } catch (Exception e) {
                File sourcesDir = ArtAppUtils.sourcesDir;
            }
        }

        // -1 shows the connection-problem toast and logs a "dl_image_error" event, while any other
        // failure code such as -2 shows the generic error toast.
        if (result.longValue() != 0L && result.longValue() != 1L) {
            if (result.longValue() == -1L) {
                if (fragment.isAdded()) {
                    fragment.showToast(Toast.LENGTH_SHORT, fragment.getString(R.string.connection_problem));
                }
                DetailFragment.trackFragmentEvent(this.fragment, "view_detail_quickRelated", "artworks", "dl_image_error", 1L);
            } else if (fragment.isAdded()) {
                fragment.showToast(Toast.LENGTH_SHORT, fragment.getString(R.string.error));
            }
        } else {
            // Copies the cache path, artist_var and artist name into the fragment so its other
            // actions can use them after this task ends.
            fragment.imagePath = imageFile.toString();
            fragment.cachedPath = artistVar;
            fragment.sharePath = this.artistName;
            // The image view fills its parent with no margins and is center-cropped.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            fragment.dataImageView.setLayoutParams(params);
            fragment.dataImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            fragment.cachedBitmap = bitmap;
            // The view is filled from the local file URI, not the remote URL, and only while the
            // fragment is attached.
            if (fragment.isAdded()) {
                ImageRequestManager manager = ImageLoader.with(fragment);
                Uri uri = Uri.fromFile(imageFile);
                ImageRequestBuilder request = new ImageRequestBuilder(manager.loader, manager, Drawable.class, manager.context);
                request.model = uri;
                request.isModelSet = true;
                request.apply(fragment.imageRequestOptions).intoView(fragment.dataImageView);
            }

            fragment.reloadButton.setVisibility(View.GONE);
            fragment.dataImageView.setVisibility(View.VISIBLE);
            fragment.toolsLayout.setVisibility(View.VISIBLE);
            fragment.toolsLayout.setBackgroundColor(this.primaryColor);
            fragment.detailsLayout.setBackgroundColor(this.primaryColor);
            fragment.labelsText.setBackgroundColor(secondaryColor);
            fragment.addLabelsButton.setBackgroundColor(this.primaryColor);
            fragment.descriptionLayout.setBackgroundColor(secondaryColor);
            // White text is used on a dark secondary color and black text on a light one, so the
            // description and labels stay readable.
            if (!DetailFragment.isLightColor(fragment, secondaryColor)) {
                fragment.descriptionText.setTextColor(Color.WHITE);
                fragment.labelsText.setTextColor(Color.WHITE);
                fragment.addLabelsButton.setTextColor(Color.WHITE);
            } else {
                fragment.descriptionText.setTextColor(Color.BLACK);
                fragment.labelsText.setTextColor(Color.BLACK);
                fragment.addLabelsButton.setTextColor(Color.BLACK);
            }

            // With no labels, the label text is hidden and the add-labels button is shown.
            if (!TextUtils.isEmpty(labels)) {
                fragment.labelsText.setVisibility(View.VISIBLE);
                fragment.labelsText.setText(labels);
            } else {
                fragment.labelsText.setVisibility(View.GONE);
                fragment.addLabelsButton.setVisibility(View.VISIBLE);
            }

            fragment.navBarDrawer.setVisibility(View.VISIBLE);
            // The handler is given the image view, which is how zoom gestures are attached to it.
            new GestureHandler(fragment.dataImageView);
            // Pulses the zoom button between 100% and 102% around its own center. Each cycle
            // takes 700 ms, and it repeats forever.
            Animation animation = new ScaleAnimation(1.0F, 1.02F, 1.0F, 1.02F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(700L);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            fragment.zoomButton.startAnimation(animation);

            try {
                // isLoaded was set from the bookmarked flag in onProgressUpdate, so the star shows
                // the artwork's bookmark state.
                if (fragment.isLoaded) {
                    fragment.bookmarkButton.setImageDrawable(MainApplication.instance.getResources().getDrawable(android.R.drawable.star_big_on));
                } else {
                    fragment.bookmarkButton.setImageDrawable(MainApplication.instance.getResources().getDrawable(android.R.drawable.star_big_off));
                }

                fragment.bookmarkButton.invalidate();
                fragment.detailsLayout.invalidate();
                fragment.detailsLayout.requestLayout();
            } catch (Exception e) {}

            DetailFragment.trackFragmentEvent(this.fragment, "view_detail_quickRelated", "view", "view_detail_succeed", 1L);
            DetailFragment.trackFragmentEvent(this.fragment, "view_detail_quickRelated", "artworks", "dl_image_ok", 1L);
            failed = false;
        }

        // Only the -1 and -2 paths keep failed true; they show the reload button and hide the web
        // view if it is visible.
        if (failed) {
            fragment.reloadButton.setVisibility(View.VISIBLE);
            if (fragment.webViewLayout.getVisibility() == View.VISIBLE) {
                fragment.webViewLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground. It shows progress, closes the drawer and sets
     * the loading message when there is current data.
     */
    @Override
    public final void onPreExecute() {
        DetailFragment fragment = this.fragment;
        fragment.progressText.setVisibility(View.VISIBLE);
        fragment.navBarDrawer.close();
        if (fragment.currentData != null) {
            if (fragment.isAdded()) {
                ImageRequestManager manager = ImageLoader.with(fragment);
                Context context = manager.context;
                ImageLoader loader = manager.loader;
                ImageRequestBuilder request = new ImageRequestBuilder(loader, manager, Bitmap.class, context).apply(ImageRequestManager.decodeBitmapOptions);
                request.model = ImageHelper.buildUri(fragment.currentData);
                request.isModelSet = true;
                // The bitmap for currentData goes to a PaletteCallback on the main-thread
                // executor; the request is skipped when the fragment is detached.
                request.intoTarget(new PaletteCallback(this), null, request, ExecutorSet.mainThread);
            }

            fragment.descriptionText.setText(fragment.getString(R.string.msg_loading_data));
        }

        // Ad views are handled only when the final key is absent. They are enabled when the
        // network is up and disabled, with the ad layout hidden, when it is not.
        if (ArtAppUtils.isFinalKeyAbsent()) {
            if (ArtAppUtils.isNetworkConnected() && ArtAppUtils.isFinalKeyAbsent()) {
                View adView = fragment.adView;
                if (adView != null) {
                    adView.setEnabled(true);
                    // Removing the callback before posting it again keeps at most one pending run
                    // of backPressHandler, which fires after 100 ms.
                    adView.removeCallbacks(fragment.backPressHandler);
                    adView.postDelayed(fragment.backPressHandler, 100L);
                }

                if (adView != null) {
                    adView.isEnabled();
                }
            } else {
                View adView = fragment.adView;
                if (adView != null) {
                    adView.setEnabled(false);
                    fragment.adLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called on the UI thread from the single publishProgress in doInBackground. It shows the
     * percentage and handles the details and related flags once each.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        DetailFragment fragment = this.fragment;
        fragment.progressText.setText(String.valueOf(progress[0]).concat("%"));
        if (detailsReady) {
            detailsReady = false;
            fragment.isLoaded = bookmarked;
            // titlesInfo starts as "title, artist" for plain-text sharing, and artistsInfo starts
            // as HTML lines for the description.
            fragment.titlesInfo = fragment.shareText + ", " + artistName;
            fragment.artistsInfo = "<br/><b>Title</b>: " + fragment.shareText + "<br/>";
            DetailFragment.appendInfo(fragment, "<b>Artist</b>: " + artistName + "<br/>");
            DetailFragment.appendInfo(fragment, "<b>Main movement</b>: " + movement + "<br/>");
            // "?" marks an unknown field; date, media and location are added only when they differ
            // from it.
            if (!dateCreation.equals("?")) {
                DetailFragment.appendTitle(fragment, ", " + dateCreation);
                DetailFragment.appendInfo(fragment, "<b>Date</b>: " + dateCreation + "<br/>");
            }

            if (!media.equals("?")) {
                DetailFragment.appendTitle(fragment, ", " + media);
                DetailFragment.appendInfo(fragment, "<b>Media</b>: " + media + "<br/>");
            }

            if (!location.equals("?")) {
                DetailFragment.appendTitle(fragment, ", " + location);
                DetailFragment.appendInfo(fragment, "<b>Location</b>: " + location);
            }

            fragment.titlesInfo = fragment.titlesInfo + " (https://gallery.example)";
            // Renders the accumulated HTML, with three extra line breaks, as the description text.
            fragment.descriptionText.setText(Html.fromHtml(fragment.artistsInfo + "<br/><br/><br/>"));
        }

        if (relatedReady) {
            relatedReady = false;
            // Only one list is started, chosen in this order: previous_data when the fragment is
            // paused, related_data when navigating, data_related_gallery when a gallery id is set,
            // and otherwise suggested_data.
            if (fragment.isPaused) {
                ArtAppUtils.executeParallel(new ArtworkListTask(fragment), new String[]{"previous_data"});
            } else if (fragment.isNavigating) {
                ArtAppUtils.executeParallel(new ArtworkListTask(fragment), new String[]{"related_data"});
            } else if (fragment.relatedGalleryId2 != null) {
                ArtAppUtils.executeParallel(new ArtworkListTask(fragment), new String[]{"data_related_gallery"});
            } else {
                ArtAppUtils.executeParallel(new ArtworkListTask(fragment), new String[]{"suggested_data"});
            }
        }
    }
}
