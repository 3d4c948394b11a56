/*
 * Runs dashboard background work in one AsyncTask whose mode, fixed at construction, picks the
 * job. Mode 0 downloads a feed of JSON lines into feature events and picks today's first event
 * that preferences do not yet mark as shown. Back on the UI thread it shows that event as a
 * notification and records it. Mode 1 copies an image from the image loader's disk cache to a path
 * and reports the outcome. Mode 2 downloads a URL into a file and runs a callback on success,
 * reusing context, payload and output for the URL, callback and target file.
 */
package app.dashboard;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.cynoren.util.ArtAppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import feature.FeatureEvent;
import images.ImageHelper;

public final class DataTask extends AsyncTask {
    /**
     * Holds the activity in modes 0 and 1, or the source URL string in mode 2.
     */
    public final Object context;
    /**
     * 0 fetches events, 1 copies from the cache, 2 downloads a URL.
     */
    public int mode;
    /**
     * Mode 0: the fetched event list; mode 1: the third argument string; mode 2: the Runnable run
     * after a successful download.
     */
    public Object payload;
    /**
     * Mode 0: the event chosen for notifying, or null; mode 1: the destination path; mode 2: the
     * destination File.
     */
    public Object output;

    /**
     * Any type other than 1 starts with null payload and output; type 1 starts with empty strings,
     * which fetchInBackground overwrites from its arguments.
     */
    public DataTask(main_dashboard activity, int type_AsyncTask) {
        super();
        switch (mode = type_AsyncTask) {
            case 1:
                this.context = activity;
                this.payload = "";
                this.output = "";
                return;
            default:
                this.context = activity;
                this.payload = null;
                this.output = null;
        }
    }

    /**
     * extra has no effect; every type other than 1 becomes mode 0.
     */
    public DataTask(main_dashboard activity, int type, int extra) {
        this(activity, type == 1 ? 1 : 0);
    }

    /**
     * Mode 2 keeps the URL in context, the target file in output and the completion callback in
     * payload; they are read in doInBackground and onPostExecute.
     */
    public DataTask(String imageUrl, File outFile, Runnable onDone) {
        super();
        mode = 2;
        this.context = imageUrl;
        this.output = outFile;
        this.payload = onDone;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Returns 0 on success. In the copy branch, -1 means the copy failed. Mode 0 returns 0 even
     * when the download fails part way; a failure just leaves a shorter or empty event list.
     */
    public final Long fetchInBackground(String ... args) {
        boolean completed;
        switch (mode) {
            case 0: {
                File file = ArtAppUtils.artistsDir;
                ArrayList<FeatureEvent> list = new ArrayList<FeatureEvent>();
                BufferedReader reader = null;
                try {
                    URL url = new URL("https://art-events.example/api/event.php");
                    // The connection is wrapped by Firebase Performance monitoring so the request
                    // is measured; the body is read line by line.
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    while(true) {
                        String line = reader.readLine();
                        if (line == null) break;
                        String trimmed = line.trim();
                        // Each non-blank line must be a JSON object with a nested event object
                        // holding all five string fields. A line missing any of them throws, which
                        // ends the read and keeps the events parsed so far.
                        if (!TextUtils.isEmpty(trimmed)) {
                            JSONObject json = new JSONObject(trimmed);
                            JSONObject obj = json.getJSONObject("cynoren_event");
                            FeatureEvent feat = new FeatureEvent();
                            feat.type = obj.getString("feat_name");
                            feat.value = obj.getString("feat_value");
                            feat.label = obj.getString("feat_title");
                            feat.date = obj.getString("feat_date");
                            feat.id = obj.getString("feat_id");
                            list.add(feat);
                        }
                    }
                    reader.close();
                } catch (Exception e) {
                    e.toString();
                } finally {
                    // closeQuietly also runs on the error path, where the explicit close above was
                    // skipped.
                    ArtAppUtils.closeQuietly(reader);
                }
                payload = list;
                // Dates are compared as plain strings, so feed dates must use this same
                // zero-padded year-month-day form.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                for (FeatureEvent event : (ArrayList<FeatureEvent>) payload) {
                    // Date and id joined by an underscore form the same preference key that
                    // handleResult sets once the event is shown, so each event is notified at most
                    // once.
                    String key = event.date + "_" + event.id;
                    completed = ((main_dashboard) context).sharedPrefs.getBoolean(key, false);
                    event.toString();
                    File logDir = ArtAppUtils.artistsDir;
                    // Only events dated today count. The first one whose key is unset becomes
                    // output and ends the loop. Already-shown events are skipped, so a later event
                    // for the same day can still be chosen.
                    if (event.date.equals(currentDate)) {
                        if (completed) continue;
                        output = event;
                        break;
                    }
                }
                return 0L;
            }
            default: {
                boolean copied = false;
                // The arguments are the image loader's cache key, the destination path, and a
                // third string later passed with the path to ImageHelper.onImageCopied.
                String fileName = args[0];
                output = args[1];
                payload = args[2];
                com.nostra13.universalimageloader.core.ImageLoader loader = ((main_dashboard) context).imageLoader;
                // If the cached file cannot be opened, the input stream below throws and the copy
                // is reported as failed.
                File imageCache = loader.getDiskCache().get(fileName);
                File outputFile = new File((String) output);
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;

                try {
                    // Create output file if it doesn't exist
                    if (!outputFile.exists()) {
                        // Missing parent folders are created first so createNewFile does not fail
                        // on a fresh path.
                        File parentDir = outputFile.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        outputFile.createNewFile();
                    }

                    fileInputStream = new FileInputStream(imageCache);
                    fileOutputStream = new FileOutputStream(outputFile);

                    int bytesRead;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at the end of the stream; copying 1024 bytes at a time keeps
                    // memory use fixed.
                    while ((bytesRead = fileInputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }

                    fileOutputStream.flush();
                    // Set only after every byte is written and flushed; any exception on the way
                    // leaves it false.
                    copied = true;

                } catch (Exception e) {
                    logging.ArtworkLog client = main_dashboard.billingClient;
                    e.toString();
                    File artistsDir = ArtAppUtils.artistsDir;
                } finally {
                    // Always close both streams
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // In handleResult, 0 leads to ImageHelper.onImageCopied and -1 leads to the error
                // toast.
                return copied == false ? -1L: 0L;
            }

        }
    }

    /**
     * Modes 0 and 1 return fetchInBackground's Long, while the download branch returns a Boolean,
     * so onPostExecute must cast according to the same mode.
     */
    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0:
                return this.fetchInBackground((String[]) args);
            case 1:
                return this.fetchInBackground((String[]) args);
            default: {
                Boolean ok = Boolean.FALSE;
                DataInputStream reader = null;
                DataOutputStream out = null;

                try {
                    URL url = new URL((String) context);
                    URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    // getContentLength gives -1 when the server sends no length. In that case the
                    // body is read in 4096-byte chunks until the stream ends; otherwise a buffer
                    // of exactly that size is filled.
                    int size = conn.getContentLength();

                    // Opens a second stream to the same URL through Firebase's openStream; the
                    // first connection only supplied the length.
                    reader = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                    byte[] data;
                    if (size >= 0) {
                        data = new byte[size];
                        reader.readFully(data);
                    } else {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        int n;
                        while ((n = reader.read(buf)) != -1) {
                            bos.write(buf, 0, n);
                        }
                        data = bos.toByteArray();
                    }
                    reader.close();

                    // The target file is opened only after the whole body is in memory, so a
                    // failed read leaves it untouched.
                    out = new DataOutputStream(new FileOutputStream((File) output));
                    out.write(data);
                    out.flush();
                    out.close();

                    // Reached only if the download and the write both finish; any exception
                    // returns FALSE, which skips the callback.
                    ok = Boolean.TRUE;
                } catch (Exception e) {
                } finally {
                    ArtAppUtils.closeQuietly(reader);
                    ArtAppUtils.closeQuietly(out);
                }
                return ok;
            }
        }
    }

    /**
     * Runs on the UI thread; the result is a Long for modes 0 and 1 and a Boolean otherwise.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                handleResult((Long) result);
                return;
            }
            case 1: {
                handleResult((Long) result);
                return;
            }
            default: {
                // The stored Runnable runs only after a successful download; a failure gives no
                // feedback.
                if (((Boolean) result).booleanValue()) {
                    ((Runnable) this.payload).run();
                }
                return;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                super.onProgressUpdate(values);
        }
    }

    /**
     * Mode 0: if an event was chosen and its date is not empty, this shows the notification, sets
     * its date_id key with apply so later fetches skip it, and logs the promotion. Other modes
     * report the cache copy: 0 calls ImageHelper.onImageCopied with the payload and destination
     * path, and anything else shows the try-again toast.
     */
    public final void handleResult(Long result) {
        main_dashboard activity;
        switch (mode) {
            case 0:
                if (((FeatureEvent)output) != null) {
                    String key = ((FeatureEvent)output).date + "_" + ((FeatureEvent)output).id;
                    if (!TextUtils.isEmpty(((FeatureEvent)output).date)) {
                        activity = ((main_dashboard)context);
                        ArtAppUtils.showArtNotification(activity, (FeatureEvent)output);
                        SharedPreferences.Editor editor = activity.sharedPrefs.edit();
                        editor.putBoolean(key, true);
                        editor.apply();
                        activity.trackEvent(1L, "notification", "promoted_event", ((FeatureEvent)output).id);
                    }
                }
                return;
            default:
                activity = ((main_dashboard)context);
                if (result == 0L) {
                    ImageHelper.onImageCopied(activity, (String)payload, (String)output);
                } else {
                    String s = activity.getString(R.string.error_occurred_try_again);
                    ArtAppUtils.showToast(s, Toast.LENGTH_SHORT, activity);
                }
        }
    }

}
