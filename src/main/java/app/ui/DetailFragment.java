/*
 * Shows one artwork's detail screen and the tools around it. onCreateView picks the item to show
 * from saved preferences and intent extras, inflates the layout, sets up ads and analytics, and
 * wires every button to a ViewDetailClickListener chosen by an integer code. onActivityCreated
 * measures the screen, opens the database and starts loadArtwork, which records the item in a
 * history preference and runs ArtworkLoadTask2 in parallel. The static helpers take the fragment
 * as an argument and work on its shared public state: activity, sharedPreferences, currentData,
 * imagePath, cachedBitmap and the title and info lists. onStop saves currentData under
 * "view_backup", and the next onCreateView reads that key and clears it.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.e3_2;
import androidx.appcompat.widget.f2_2;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_pager;
import com.velvoria.cynoren.view.DrawingView;
import com.velvoria.cynoren.view.ScalableImageView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.delegate.HostActivity;
import app.delegate.TaskHolder;
import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;
import app.imageload.ImageLoader;
import app.imageload.LoadManager;
import app.imageload.LoadRequest;
import app.imageload.bitmap.BitmapDownsampler;
import app.imageload.format.ColorFormat;
import app.imageload.gif.GifOptions;
import app.imageload.options.BaseLoadOptions;
import app.imageload.options.LoadOptions;
import sliders.EraserSizeListener;
import app.stats.AnalyticsManager;
import app.stats.EventBuilder;
import app.stats.StatsTracker;
import bundles.BundleFactory;
import com.alexvasilkov.gestures.Settings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.dispatch.ColorChangeListener;
import app.dispatch.PenSizeListener;

/**
 * Retained fragment whose fields are public, so the static helpers below and the listener objects
 * given "this" read and change them directly.
 */
public class DetailFragment extends Fragment {

    /**
     * Static, so every instance shares it. Each onCreateView resets it to false, and it becomes
     * true when the "intent_from" extra contains "deeplink".
     */
    public static boolean fromDeeplink;
    public View navSettingsLayout;
    public TextView descriptionText, labelsText;
    /**
     * Assigned in loadArtwork. decodeSampledBitmap dereferences and mutates it, so that call needs
     * loadArtwork to have run first.
     */
    public BitmapFactory.Options decodeOptions;
    public Button addLabelsButton;
    public TextView progressText;
    public Button detailsMoreButton;
    public ImageButton goForwardButton, goBackButton,
            slideShowButton, viewRelatedButton,
            navBackwardBottomButton, navForwardBottomButton,
            randomBottomButton, backwardButton, forwardButton,
            relatedSettingsButton, zoomButton, zoomOverlayButton, bookmarkButton,
            shareButton, infoMoreButton, wallpaperButton, reloadButton;
    public View detailsLayout;
    public RelativeLayout adLayout;
    public View toolsLayout, descriptionLayout;
    public WebView detailsWebView;
    public ScalableImageView dataImageView;
    public SlidingDrawer navBarDrawer;
    public Gallery relatedGallery;
    public ProgressBar dataProgressBar;
    public GalleryAdapter relatedAdapter;
    public TextView relatedTextView;
    public FirebaseAnalytics analytics;
    /**
     * mainRequest comes from the "req_main" extra. currentData is the value last passed to
     * loadArtwork as its mode, and onStop writes it to "view_backup".
     */
    public String mainRequest, currentData;
    /**
     * Non-null only while the "sendStats" preference is on. onCreateView and onStart set it, and
     * onStart sets it back to null when the preference is off. trackEvent sends tracker hits only
     * when it is non-null.
     */
    public StatsTracker tracker = null;
    public final androidx.activity.i_2 backPressHandler = new androidx.activity.i_2(16, this);
    /**
     * Set in onActivityCreated with lower bounds applied. decodeSampledBitmap divides by both
     * dimensions to choose a sample size.
     */
    public int screenWidth;
    public int screenHeight;
    public int startState = 0;
    /**
     * When non-null, the drawing dialog shows this bitmap directly and reveals its draw button.
     * Otherwise the dialog loads imagePath from disk.
     */
    public Bitmap cachedBitmap = null;
    /**
     * A fragment has no host while it is being constructed, so this starts as null. Both onAttach
     * overrides replace it, and every method that uses activity must run after attach.
     */
    public Activity activity = getActivity();
    public CynorenDatabase database = null;
    /**
     * File used by the drawing dialog when cachedBitmap is absent, and by shareArtwork when it is
     * given no path.
     */
    public String imagePath = "";
    /**
     * appendTitle and appendInfo grow titlesInfo and artistsInfo by concatenation. shareArtwork
     * falls back to titlesInfo when its text is empty.
     */
    public String cachedPath = null, sharePath = null, artistsInfo = null, titlesInfo = null;
    public String shareText = null;
    /**
     * startSlideShow treats titles and infos as parallel lists. It reads infos at each index of
     * titles, so infos must be at least as long.
     */
    public ArrayList titles, infos, itemList;
    public boolean isLoaded = false,
            isNavigating = false, isPaused = false, isReady = false;
    public String pendingQuery = "";
    public String relatedGalleryId2 = null;
    /**
     * Built in onCreateView to prefer RGB_565 decoding for both still images and GIFs, which
     * halves the memory of ARGB_8888. The drawing dialog applies these options when it loads from
     * disk.
     */
    public LoadOptions imageRequestOptions;
    public SharedPreferences sharedPreferences;
    // Held here: the preferences keep their change listeners only weakly.
    public PrefsListener prefsListener;
    /**
     * True only when the item came from the "data_from_main_pager" preference or the
     * "img_data_var" extra. A value restored from "view_backup" leaves it false.
     */
    public boolean hasData = false;
    public View rootView;
    public LinearLayout webViewLayout;
    public AdView adView;
    /**
     * Attached to adView only when ads are shown.
     */
    public final AdEventHandler adListener = new AdEventHandler(0, this);

    /**
     * Builds the full-screen drawing dialog over the current artwork. It inflates the image layout
     * and a separate slider layout, sets up gestures and slider defaults, creates the slider
     * AlertDialog, loads the image, wires the floating buttons, and shows an ImageDialogFragment
     * tagged "ArtStudio". fragment.activity must already be set.
     */
    public static void showDrawingDialog(DetailFragment fragment) {
        LayoutInflater layoutInflater = fragment.activity.getLayoutInflater();
        View dialogLayout = layoutInflater.inflate(com.velvoria.cynoren.R.layout.layout_image_dialog,
                (ViewGroup) fragment.activity.findViewById(com.velvoria.cynoren.R.id.layoutRootFeaturedArtworLiving));
        View contactButton = (Button) dialogLayout.findViewById(com.velvoria.cynoren.R.id.btnInfoContact);
        View cancelButton = (Button) dialogLayout.findViewById(com.velvoria.cynoren.R.id.btnCancel);
        GestureImageView featuredImage = (GestureImageView) dialogLayout.findViewById(com.velvoria.cynoren.R.id.imgFeatured);
        // The contact button stays hidden for the life of the dialog, even though a listener is
        // attached to it further down.
        contactButton.setVisibility(View.GONE);

        // Zoom and pan behaviour of the featured image
        Settings settings = featuredImage.getController().getSettings();
        // The image may zoom up to 10x and rotate freely, and the fit settings keep it centred
        // inside the view.
        settings.setMaxZoom(10.0F);
        settings.setPanEnabled(true);
        settings.setZoomEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setRotationEnabled(true);
        settings.setRestrictRotation(false);
        settings.setOverscrollDistance(0.0F, 0.0F);
        settings.setOverzoomFactor(2.0F);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(Gravity.CENTER);

        DrawingView drawingView = (DrawingView) dialogLayout.findViewById(com.velvoria.cynoren.R.id.layoutDrawing);
        View drawButton = (Button) dialogLayout.findViewById(com.velvoria.cynoren.R.id.btnDraw);
        FloatingActionMenu drawingMenu = (FloatingActionMenu) dialogLayout.findViewById(com.velvoria.cynoren.R.id.fabDrawing);
        FloatingActionButton saveButton = (FloatingActionButton) dialogLayout.findViewById(com.velvoria.cynoren.R.id.fabDrawingSave);
        FloatingActionButton colorButton = (FloatingActionButton) dialogLayout.findViewById(com.velvoria.cynoren.R.id.fabDrawingColor);
        FloatingActionButton eraserButton = (FloatingActionButton) dialogLayout.findViewById(com.velvoria.cynoren.R.id.fabDrawingEraser);
        FloatingActionButton newDrawingButton = (FloatingActionButton) dialogLayout.findViewById(com.velvoria.cynoren.R.id.fabDrawingNew);
        FloatingActionButton drawingShareButton = (FloatingActionButton) dialogLayout.findViewById(com.velvoria.cynoren.R.id.fabDrawingShare);

        // The sliders live in their own layout and AlertDialog, which the color floating button
        // opens. They are not part of the image dialog.
        View sliderLayout = layoutInflater.inflate(com.velvoria.cynoren.R.layout.layout_dialog_slider,
                (ViewGroup) fragment.activity.findViewById(com.velvoria.cynoren.R.id.layoutRootSlider));
        ColorSeekBar colorSlider = (ColorSeekBar) sliderLayout.findViewById(com.velvoria.cynoren.R.id.colorSlider);
        DiscreteSeekBar penSizeBar = (DiscreteSeekBar) sliderLayout.findViewById(com.velvoria.cynoren.R.id.dsbPenSize);
        DiscreteSeekBar transparencyBar = (DiscreteSeekBar) sliderLayout.findViewById(com.velvoria.cynoren.R.id.dsbBgTransparency);
        DiscreteSeekBar eraserSizeBar = (DiscreteSeekBar) sliderLayout.findViewById(com.velvoria.cynoren.R.id.dsbEraserSize);
        // These starting values are set before the listeners are attached and before the reads
        // below, so the reads return exactly these numbers.
        colorSlider.setColors(com.velvoria.cynoren.R.array.demo_colors);
        colorSlider.setColorBarValue(100);
        penSizeBar.setProgress(7);
        transparencyBar.setProgress(51);
        eraserSizeBar.setProgress(7);
        colorSlider.setOnColorChangeListener(new ColorChangeListener(fragment, drawingView, 14));
        eraserSizeBar.setOnProgressChangeListener(new EraserSizeListener(22, fragment));
        penSizeBar.setOnProgressChangeListener(new PenSizeListener(fragment, drawingView, 12));
        transparencyBar.setOnProgressChangeListener(new TaskHolder(fragment, featuredImage, drawingView, 8, 0));
        // The initial values are captured once and handed to the draw toggle. Worked example:
        // transparency 51 becomes alpha 0.51, and alphaToColor returns round(255 * 0.51) = 130,
        // which is 0x82FFFFFF.
        float penSize = penSizeBar.getProgress();
        eraserSizeBar.getProgress();
        int color = colorSlider.getColor();
        int backgroundColor = alphaToColor(transparencyBar.getProgress() / 100.0F);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.setView(sliderLayout);
        // The "back" button gets the drawing menu through mode 0 of DialogActionListener. The
        // labels dialog uses mode 1 of the same class.
        builder.setNegativeButton(com.velvoria.cynoren.R.string.back, new DialogActionListener(fragment, 0, drawingMenu));
        AlertDialog sliderDialog = builder.create();

        // Prefers the in-memory bitmap. If setting it throws, the catch block repeats the disk
        // load, so the image still appears from imagePath.
        try {
            Bitmap bitmap = fragment.cachedBitmap;
            if (bitmap != null) {
                featuredImage.setImageBitmap(bitmap);
                drawButton.setVisibility(View.VISIBLE);
            } else {
                LoadManager loadManager = ImageLoader.with(fragment);
                Uri uri = Uri.fromFile(new File(fragment.imagePath));
                // The load request is built by hand: the file URI is stored as the model and
                // flagged as set before the shared options are applied and the target is given.
                LoadRequest request = new LoadRequest(loadManager.loader, loadManager, Drawable.class, loadManager.context);
                request.model = uri;
                request.modelSet = true;
                request.apply(fragment.imageRequestOptions).into(featuredImage);
            }
        } catch (Exception e) {
            LoadManager loadManager = ImageLoader.with(fragment);
            Uri uri = Uri.fromFile(new File(fragment.imagePath));
            LoadRequest request = new LoadRequest(loadManager.loader, loadManager, Drawable.class, loadManager.context);
            request.model = uri;
            request.modelSet = true;
            request.apply(fragment.imageRequestOptions).into(featuredImage);
        }

        // dialogView must be assigned before show, because onCreateDialog passes it to
        // setContentView.
        ImageDialogFragment dialogFragment = new ImageDialogFragment();
        dialogFragment.dialogView = dialogLayout;
        dialogFragment.setCancelable(true);
        // The fragment creates its dialog only during show, so getDialog normally returns null
        // here. The setCancelable call on the fragment covers the dialog it creates later.
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }

        // The toggle receives the starting pen size, color and background captured above, not live
        // slider values. Later slider moves reach drawingView through the slider listeners.
        drawButton.setOnClickListener(new DrawingToggleListener(fragment, drawingView, drawingMenu, featuredImage,
                backgroundColor, penSize, color, 0));
        newDrawingButton.setOnClickListener(new NewDrawingListener(fragment, featuredImage, drawingView, colorSlider,
                penSizeBar, transparencyBar, eraserSizeBar, drawingMenu, 0));
        eraserButton.setOnClickListener(new DrawToggleListener(fragment, drawingView, eraserSizeBar, eraserButton,
                penSize, drawingMenu, 0));
        // One listener class serves two buttons: mode 0 for share and mode 1 for save.
        drawingShareButton.setOnClickListener(new DrawSaveClickListener(fragment, drawingView, drawingMenu, 0));
        saveButton.setOnClickListener(new DrawSaveClickListener(fragment, drawingView, drawingMenu, 1));
        colorButton.setOnClickListener(new androidx.appcompat.widget.c_2(fragment, 2, sliderDialog));
        cancelButton.setOnClickListener(new DismissClickListener(dialogFragment));
        contactButton.setOnClickListener(new ViewDetailClickListener(fragment, 15));
        // The host must be a FragmentActivity for this cast. The tag "ArtStudio" identifies the
        // dialog in the fragment manager.
        dialogFragment.show(((FragmentActivity) fragment.getActivity()).getSupportFragmentManager(), "ArtStudio");
    }

    /**
     * Asks the user for new labels. It returns without showing anything when the fragment is
     * detached, because the builder and inflater need the host activity.
     */
    public static void showLabelsDialog(final DetailFragment detailFragment) {
        if (!detailFragment.isAdded() || detailFragment.getActivity() == null) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(detailFragment.getActivity());
        LayoutInflater dialogLayoutInflater = detailFragment.getLayoutInflater();
        View dialogLayout = dialogLayoutInflater.inflate(com.velvoria.cynoren.R.layout.layout_add_labels,
                (ViewGroup) detailFragment.getActivity().findViewById(com.velvoria.cynoren.R.id.layoutAddLabels));

        final EditText newLabels = (EditText) dialogLayout.findViewById(com.velvoria.cynoren.R.id.edtAddLabels);
        // The focus listener is attached before requestFocus, so it sees the first focus gain.
        newLabels.setOnFocusChangeListener(new FocusChangeListener(detailFragment, newLabels, 0));
        newLabels.requestFocus();
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(true);

        dialogBuilder.setMessage(Html.fromHtml("Discover more paintings using labels !<br/> Contribute by adding labels separated by semicolon <b>';'</b> or hash <b>'#'</b>"));
        // "send" passes the EditText to mode 1 of DialogActionListener, which reads the entered
        // labels. "cancel" uses DialogClickListener mode 3.
        dialogBuilder.setPositiveButton(com.velvoria.cynoren.R.string.send, new DialogActionListener(detailFragment, 1, newLabels));
        dialogBuilder.setNegativeButton(com.velvoria.cynoren.R.string.cancel, new DialogClickListener(detailFragment, 3));

        dialogBuilder.create().show();
    }

    /**
     * Adapter that reorders the arguments into trackEvent's order, with howOften first.
     */
    public static void trackFragmentEvent(DetailFragment fragment, String tagId, String action, String label, long howOften) {
        fragment.trackEvent(howOften, tagId, action, label);
    }

    // A luminance above 100 counts as a light color
    public static boolean isLightColor(DetailFragment detailFragment, int color) {
        // Weighted sum of the channels. Pure red 255 gives 76, which is not light. Mid grey 128
        // gives 128, and white gives 255, both light.
        int luminance = (int) (Color.red(color) * 0.3 + Color.green(color) * 0.59 + Color.blue(color) * 0.11);
        return luminance > 100;
    }

    /**
     * Decodes in two passes. The first pass reads only the image bounds. The second decodes with
     * inSampleSize taken from the larger image-to-screen ratio. It returns null when opening or
     * decoding fails.
     */
    public static Bitmap decodeSampledBitmap(DetailFragment detailFragment, File imageFile) {
        detailFragment.decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.toString(), detailFragment.decodeOptions);
        BitmapFactory.Options options = detailFragment.decodeOptions;
        options.inJustDecodeBounds = false;

        float sampleWidthRatio = options.outWidth * 1.0f / detailFragment.screenWidth;
        float sampleHeightRatio = options.outHeight * 1.0f / detailFragment.screenHeight;
        // Worked example: a 4000x3000 image on a 1080x1920 screen gives ratios 3.70 and 1.56, so
        // the factor is 3. BitmapFactory rounds a sample size down to a power of two, so decoding
        // uses 2. A factor below 2 sets nothing, and inSampleSize keeps the value already held by
        // the shared options object.
        int sampleFactor = (int) (sampleHeightRatio > sampleWidthRatio ? sampleHeightRatio : sampleWidthRatio);

        // Very large images are capped at a sample size of 8
        if (sampleFactor >= 2 && sampleFactor <= 12) {
            options.inSampleSize = sampleFactor;
        } else if (sampleFactor > 12) {
            sampleFactor = 8;
            options.inSampleSize = sampleFactor;
        }

        Bitmap bitmap = null;
        try {
            FileInputStream in = new FileInputStream(imageFile.toString());
            in.available();
            // A 4 KB buffer wraps the file stream for the second decode pass, which uses the same
            // options object with inJustDecodeBounds cleared.
            BufferedInputStream bufferedIn = new BufferedInputStream(in, 4096);
            bitmap = BitmapFactory.decodeStream(bufferedIn, null, detailFragment.decodeOptions);
            in.close();
            bufferedIn.close();
        } catch (Exception e) {
            e.toString();
            File artistsDir = ArtAppUtils.artistsDir;
        }

        return bitmap;
    }

    /**
     * Grows titlesInfo by plain concatenation; a null starting value would be rendered as the text
     * "null".
     */
    public static void appendTitle(DetailFragment fragment, String text) {
        fragment.titlesInfo = fragment.titlesInfo + text;
    }

    /**
     * Grows artistsInfo by plain concatenation; a null starting value would be rendered as the
     * text "null".
     */
    public static void appendInfo(DetailFragment fragment, String text) {
        fragment.artistsInfo = fragment.artistsInfo + text;
    }

    /**
     * Opens main_slideshow with four '#'-terminated lists built from titles and infos. Each infos
     * entry must split on '#' into at least three parts. A null titles list shows a "nothing to
     * show" toast, and an empty list starts nothing and shows nothing.
     */
    public static void startSlideShow(DetailFragment fragment) {
        Activity strongActivity = fragment.activity;
        Reference<Activity> activityWeakReference = new WeakReference<>(strongActivity);
        int startIndex = main_slideshow.startIndex;
        Activity weakActivity = activityWeakReference.get();
        Context context = fragment.activity;
        Intent intent = new Intent(context, main_slideshow.class);
        Bundle bundle = new Bundle();
        ArrayList titles = fragment.titles;
        int index = 0;
        if (titles != null) {
            int size = titles.size();
            String titleList = "";
            String titleVarList = "";
            String artistList = "";
            String shareInfoList = "";
            for (; index < size; index++) {
                String[] parts = ((String) fragment.infos.get(index)).split("#");
                // Worked example: the info "T#A#Y" adds "T#" to the title list, "A#" to the artist
                // list and "T, A, Y#" to the share list. The matching titles entry goes into the
                // second list unchanged.
                String shareInfo = parts[0] + ", " + parts[1] + ", " + parts[2];
                titleList = titleList + parts[0] + "#";
                titleVarList = titleVarList + (String) fragment.titles.get(index) + "#";
                artistList = artistList + parts[1] + "#";
                shareInfoList = shareInfoList + shareInfo + "#";
            }
            if (size > 0) {
                bundle.putString("array_title", titleList);
                bundle.putString("array_title_var", titleVarList);
                bundle.putString("array_artist_var", artistList);
                bundle.putString("array_infos_share", shareInfoList);
                bundle.putString("feature", "slide");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            fragment.showToast(Toast.LENGTH_SHORT, fragment.getString(com.velvoria.cynoren.R.string.nothing_to_show));
        }
    }

    /**
     * Returns white with its alpha scaled by the given fraction, which is expected between 0 and
     * 1. For example, 0.51 gives alpha 130, or 0x82FFFFFF.
     */
    public static int alphaToColor(float alpha) {
        int color = Color.argb(Math.round(Color.alpha(0xFFFFFFFF) * alpha), Color.red(0xFFFFFFFF), Color.green(0xFFFFFFFF), Color.blue(0xFFFFFFFF));
        return color != 0 ? color : 0xFFFFFFFF;
    }

    /**
     * Ends every element with '#', so ["a","b"] becomes "a#b#" and an empty list becomes "". The
     * elements must be Strings. splitAtHash turns "a#b#" back into ["a","b"], because split drops
     * the trailing empty part.
     */
    public static String joinWithHash(ArrayList results) {
        String s2 = "";
        for (Object result : results) {
            s2 = s2 + (String) result + "#";
        }
        return s2;
    }

    /**
     * Works in a fixed order: it restores the item to show, records referrers, inflates the layout
     * and binds views, sets up ads, registers listeners and options, and starts the arrow
     * blinking. It relies on onAttach having set activity.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(activity);
        SharedPreferences preferences = sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(activity);
        hasData = false;
        fromDeeplink = false;

        // A leftover "view_backup" from onStop is taken and then cleared with commit, so a later
        // creation does not restore it again.
        String backUpVar = preferences.getString("view_backup", "");
        if (!backUpVar.equals("")) {
            currentData = backUpVar;
            File artistsDir = ArtAppUtils.artistsDir;
            SharedPreferences.Editor backUpEditor = sharedPreferences
                    .edit();
            backUpEditor.putString("view_backup", "");
            backUpEditor.commit();
        }

        // Read after the backup, so a value handed over from the main pager replaces it. The
        // "img_data_var" extra below is read last and wins over both.
        backUpVar = sharedPreferences.getString("data_from_main_pager", "");
        if (!backUpVar.equals("")) {
            currentData = backUpVar;
            File artistsDir = ArtAppUtils.artistsDir;
            SharedPreferences.Editor backUpEditor = sharedPreferences
                    .edit();
            backUpEditor.putString("data_from_main_pager", "");
            backUpEditor.commit();
            hasData = true;
        }

        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {

            relatedGalleryId2 = extras.getString("data_related_gallery");
            String request = extras.getString("req_main");
            mainRequest = request;
            String var = extras.getString("img_data_var");
            String intentExtra = extras.getString("intent_from");
            File artistsDir = ArtAppUtils.artistsDir;

            // Any "intent_from" extra is logged, with the label "intent_from_" followed by its
            // value. Only values containing "deeplink" set the static flag.
            if (intentExtra != null) {

                if (intentExtra.contains("deeplink")) {
                    fromDeeplink = true;
                }

                trackEvent(1, "deeplink", "artwork", "intent_from"
                        + "_" + intentExtra);
            }
            if (var != null && !var.equals("")) {
                currentData = var;
                hasData = true;
            }

        }

        // Referrers are recorded only when a tracker exists, which is set only when sendStats is
        // on.
        if (sharedPreferences.getBoolean("sendStats", true)) {
            tracker = ((MainApplication) activity.getApplication()).getTracker();
            tracker.enabled = true;
        }
        if (tracker != null) {
            // HTTP and HTTPS referrers log only their host under "web", and "android-app"
            // referrers log the full URI under "app". Other schemes are not logged.
            Uri referrerUri = getActivity().getReferrer();
            if (referrerUri != null) {
                String referrerString = "";
                if (referrerUri.getScheme().equals("http")
                        || referrerUri.getScheme().equals("https")) {
                    referrerString = referrerUri.getHost();
                    trackEvent(1, "deeplink", "web",
                            referrerString);
                } else if (referrerUri.getScheme().equals("android-app")) {
                    referrerString = referrerUri.toString();
                    trackEvent(1, "deeplink", "app",
                            referrerString);
                }
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(com.velvoria.cynoren.R.layout.main_details, container, false);

        setHasOptionsMenu(true);

        ScrollView scrollView2 = (ScrollView) rootView
                .findViewById(com.velvoria.cynoren.R.id.svDetails);

        descriptionText = (TextView) rootView
                .findViewById(com.velvoria.cynoren.R.id.textDescription);

        labelsText = (TextView) rootView.findViewById(com.velvoria.cynoren.R.id.textLabels);
        addLabelsButton = (Button) rootView.findViewById(com.velvoria.cynoren.R.id.btnAddLabels);
        progressText = (TextView) rootView.findViewById(com.velvoria.cynoren.R.id.textProgress);
        detailsMoreButton = (Button) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnDetailsMore);
        goForwardButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnGoForward);
        goBackButton = (ImageButton) rootView.findViewById(com.velvoria.cynoren.R.id.btnGoBack);
        slideShowButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnNavSlideShowBody);

        viewRelatedButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnViewRelated);
        navForwardBottomButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnNavForwardBottom);
        navBackwardBottomButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnNavBackwardBottom);
        randomBottomButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnRandomBottom);
        zoomButton = (ImageButton) rootView.findViewById(com.velvoria.cynoren.R.id.btnZoom);
        zoomOverlayButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnZoomOverlay);
        bookmarkButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnBookmark);
        shareButton = (ImageButton) rootView.findViewById(com.velvoria.cynoren.R.id.btnShare);
        infoMoreButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnInfoMore);
        wallpaperButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnWallpaper);
        dataImageView = (ScalableImageView) rootView
                .findViewById(com.velvoria.cynoren.R.id.imgData);

        reloadButton = (ImageButton) rootView.findViewById(com.velvoria.cynoren.R.id.imgReload);
        dataProgressBar = (ProgressBar) rootView
                .findViewById(com.velvoria.cynoren.R.id.progressBarData);

        toolsLayout = rootView.findViewById(com.velvoria.cynoren.R.id.rLayoutTools);
        descriptionLayout = rootView.findViewById(com.velvoria.cynoren.R.id.rlDescription);
        webViewLayout = (LinearLayout) rootView
                .findViewById(com.velvoria.cynoren.R.id.rLayoutWebView);
        forwardButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnForward);
        backwardButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnBackward);
        detailsWebView = (WebView) rootView
                .findViewById(com.velvoria.cynoren.R.id.webviewDetails);
        navSettingsLayout = rootView
                .findViewById(com.velvoria.cynoren.R.id.relativeLayoutNavSettings);
        detailsLayout = rootView.findViewById(com.velvoria.cynoren.R.id.rLayoutDetails);

        RelativeLayout detailsMainLayout = (RelativeLayout) rootView.findViewById(com.velvoria.cynoren.R.id.rlMainDetails);
        navBarDrawer = (SlidingDrawer) rootView
                .findViewById(com.velvoria.cynoren.R.id.layoutSlidingNavBar);
        relatedGallery = (Gallery) rootView
                .findViewById(com.velvoria.cynoren.R.id.relatedDataGallery);
        relatedTextView = (TextView) rootView
                .findViewById(com.velvoria.cynoren.R.id.txtDataRelated);
        relatedSettingsButton = (ImageButton) rootView
                .findViewById(com.velvoria.cynoren.R.id.btnDataRelatedSettings);
        adView = (AdView) rootView.findViewById(com.velvoria.cynoren.R.id.adView);
        adLayout = (RelativeLayout) rootView
                .findViewById(com.velvoria.cynoren.R.id.rLayoutAdview);

        // Ads are made visible and given the listener only when ArtAppUtils.isFinalKeyAbsent()
        // returns true. Otherwise the ad views are hidden.
        if (ArtAppUtils.isFinalKeyAbsent()) {
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
                adView.setAdListener(adListener);
            }
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }

        prefsListener = new PrefsListener(0, this);
        sharedPreferences
                .registerOnSharedPreferenceChangeListener(prefsListener);

        // The integer selects the action inside ViewDetailClickListener. This method uses codes
        // 0–14 and 16–21, and the drawing dialog's contact button uses 15, so a new button needs a
        // code not yet taken.
        forwardButton.setOnClickListener(new ViewDetailClickListener(this, 16));
        backwardButton.setOnClickListener(new ViewDetailClickListener(this, 17));

        slideShowButton.setOnClickListener(new ViewDetailClickListener(this, 18));
        viewRelatedButton.setOnClickListener(new ViewDetailClickListener(this, 19));

        goForwardButton.setOnClickListener(new ViewDetailClickListener(this, 20));

        goBackButton.setOnClickListener(new ViewDetailClickListener(this, 21));
        detailsWebView.setOnLongClickListener(new WebViewOnClickListener(0, this));

        navForwardBottomButton.setOnClickListener(new ViewDetailClickListener(this, 0));
        navBackwardBottomButton.setOnClickListener(new ViewDetailClickListener(this, 1));

        randomBottomButton.setOnClickListener(new ViewDetailClickListener(this, 2));
        relatedSettingsButton.setOnClickListener(new ViewDetailClickListener(this, 3));
        zoomButton.setOnClickListener(new ViewDetailClickListener(this, 4));
        zoomOverlayButton.setOnClickListener(new ViewDetailClickListener(this, 5));
        detailsMoreButton.setOnClickListener(new ViewDetailClickListener(this, 6));
        addLabelsButton.setOnClickListener(new ViewDetailClickListener(this, 7));
        labelsText.setOnClickListener(new ViewDetailClickListener(this, 8));
        bookmarkButton.setOnClickListener(new ViewDetailClickListener(this, 9));
        shareButton.setOnClickListener(new ViewDetailClickListener(this, 10));
        infoMoreButton.setOnClickListener(new ViewDetailClickListener(this, 11));
        wallpaperButton.setOnClickListener(new ViewDetailClickListener(this, 12));
        dataImageView.setOnClickListener(new ViewDetailClickListener(this, 13));
        reloadButton.setOnClickListener(new ViewDetailClickListener(this, 14));
        relatedGallery.setOnItemLongClickListener(new ItemLongClickListener(0, this));
        relatedGallery.setOnItemSelectedListener(new f2_2(2, this));
        relatedGallery.setOnItemClickListener(new e3_2(1, this));

        // set() returns the options object, so the two decode-format settings chain and the result
        // is cast back to LoadOptions.
        BaseLoadOptions baseOptions = new LoadOptions();
        ColorFormat colorFormat = ColorFormat.PREFER_RGB_565;
        imageRequestOptions = (LoadOptions) baseOptions
                .set(BitmapDownsampler.DECODE_FORMAT, colorFormat)
                .set(GifOptions.DECODE_FORMAT, colorFormat);

        // Change alpha from fully visible to 70 percent
        Animation blinkingAnimation = new AlphaAnimation(
                1.0f, (float) 0.7);

        blinkingAnimation.setDuration(700); // duration in milliseconds
        blinkingAnimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        blinkingAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        // Reverse animation at the end so the button will fade back in
        blinkingAnimation.setRepeatMode(Animation.REVERSE);

        // Both arrow buttons run one shared animation object, so they fade in step.
        forwardButton.startAnimation(blinkingAnimation);
        backwardButton.startAnimation(blinkingAnimation);
        return rootView;
    }

    /**
     * Releases the ad view with the fragment, not with its view, since the instance is retained.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * The ad is paused only while ads are enabled. Any exception is ignored so that pausing
     * continues.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (ArtAppUtils.isFinalKeyAbsent()) {
                if (adView != null)
                    adView.pause();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Reopens the shared database if it has closed since the last pause, then resumes the ad. An
     * exception from either step is swallowed, and an exception from the reopen also skips the ad
     * resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (!CynorenDatabase.isOpen()) {
                database.openDatabase();
            }
            if (ArtAppUtils.isFinalKeyAbsent()) {
                if (adView != null)
                    adView.resume();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Nothing is written to the bundle. The shown item is kept through the retained instance and
     * the "view_backup" preference written in onStop.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
    }

    /**
     * The tracker is chosen again on every start, so a change to "sendStats" takes effect at the
     * next start. While the preference is off, tracker stays null and trackEvent sends no tracker
     * hits.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (sharedPreferences.getBoolean("sendStats", true)) {
            AnalyticsManager.getInstance(activity).reportActivityStart(activity);
            tracker = ((MainApplication) activity.getApplication()).getTracker();
            tracker.enabled = true;
        } else {
            tracker = null;
        }
    }

    @Override
    public final void onStop() {
        SharedPreferences.Editor backUpEditor = sharedPreferences
                .edit();
        // A null currentData acts like removing the key, and onCreateView then reads the default
        // "" and restores nothing.
        backUpEditor.putString("view_backup", currentData);
        backUpEditor.commit();

        try {
            AnalyticsManager.getInstance(activity)
                    .reportActivityStop();
        } catch (Exception e) {

        }
        super.onStop();
    }

    /**
     * Gets the shared database instance, opens it if needed, and checks it with ensureOpen. If
     * that check fails it fetches the instance and tries once more. It returns the result of the
     * last check.
     */
    public final boolean openDatabase() {
        database = CynorenDatabase.getInstance(activity);
        if (!CynorenDatabase.isOpen()) {
            database.openDatabase();
        }

        // Checks whether the database is open
        boolean databaseOpened = database.ensureOpen();

        if (!databaseOpened) {
            // If the database was not opened successfully,
            // try to get an instance again
            File artistsDir = ArtAppUtils.artistsDir;
            database = CynorenDatabase.getInstance(activity);
            database = CynorenDatabase.getInstance(activity);
            if (!CynorenDatabase.isOpen()) {
                database.openDatabase();
            }
            databaseOpened = database.ensureOpen();
        }
        if (!databaseOpened) {
            File artistsDir = ArtAppUtils.artistsDir;
        }

        return databaseOpened;
    }

    /**
     * Returns null for null, for an empty string and for text without '#'. For example, "a#b#"
     * gives ["a","b"], but "#" splits into an empty array, which the length check turns into null.
     */
    public final ArrayList splitAtHash(String information) {
        if (information != null && !information.equals("")
                && information.contains("#")) {
            String[] resultStrings = information.split("#");
            if (resultStrings.length > 0) {
                ArrayList<String> list = new ArrayList<>();
                Collections.addAll(list, resultStrings);
                return list;
            }
        }
        return null;
    }

    /**
     * The name argument is ignored. The state is loaded as the mode with an empty archive.
     */
    public final void showArtwork(String name, String state) {
        loadArtwork(state, "");
    }

    /**
     * Sets the decode options, makes mode the current item, prepends it to the '#'-separated
     * history, logs a view event, and starts ArtworkLoadTask2 with mode and archive on a parallel
     * executor.
     */
    public final void loadArtwork(String mode, String archive) {
        ArtAppUtils.setupDirectories();
        decodeOptions = ArtAppUtils.createBitmapOptions();
        ArtAppUtils.createBitmapOptions();
        currentData = mode;
        String backup = sharedPreferences.getString("img_data_var_details_history", "");
        // Worked example: with history "A#B#", mode "C" stores "C#A#B#". Mode "A" stores nothing,
        // because the history already starts with it, and this also holds for any history that
        // merely begins with the same characters. A null mode, as in a random load, is not
        // recorded.
        if (currentData != null && !backup.startsWith(currentData)) {
            String history = currentData + "#" + backup;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("img_data_var_details_history", history);
            editor.commit();
        }

        isNavigating = false;
        trackEvent(1, "view_detail", "view", "view_detail");
        ArtAppUtils.executeParallel(new ArtworkLoadTask2(this), new String[]{mode, archive});
    }

    public final void showToast(int i, String s) {
        // Inflates the custom toast layout with the app icon, which needs an attached activity.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View layout = layoutInflater.inflate(com.velvoria.cynoren.R.layout.layout_toast,
                (ViewGroup) activity.findViewById(com.velvoria.cynoren.R.id.toast_layout_root));

        ImageView image = (ImageView) layout.findViewById(com.velvoria.cynoren.R.id.imgToast);
        image.setImageResource(com.velvoria.cynoren.R.drawable.icon_tiny);

        TextView toastContent = (TextView) layout.findViewById(com.velvoria.cynoren.R.id.txtToast);
        toastContent.setText(s);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        // The value passed as i becomes the toast duration.
        toast.setDuration(i);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Does nothing unless "sendStats" is on. It logs a Firebase "select_content" event, an
     * ArtAppUtils event and a Firebase event named after the item id, then a tracker screen hit
     * and event hit. Worked example: tagId "deeplink" gives the item id "main_detaildeeplink" and
     * the category "art_studio_deeplink".
     */
    public final void trackEvent(
            long howOften, String tagId, String action, String label) {
        if (sharedPreferences.getBoolean("sendStats", true)) {
            String itemId = "main_detail".concat(tagId);
            if (sharedPreferences.getBoolean("sendStats", true)) {
                Bundle eventBundle = BundleFactory.createBundle("item_id", itemId, "item_name", action);
                eventBundle.putString("content_type", label);
                if (analytics != null) analytics.logEvent("select_content", eventBundle);
                HashMap<String, String> extras = new HashMap<>();
                extras.put("name", action);
                extras.put("content", label);
                ArtAppUtils.logEvent(extras, itemId);
            }
            Bundle bundle = BundleFactory.createBundle("action", action, "label", label);
            bundle.putLong("value", howOften);
            FirebaseAnalytics.getInstance(MainApplication.instance).logEvent(itemId, bundle);
            try {
                if (tracker != null) {
                    tracker.setScreenName("main_detail");
                    // The screen hit is sent before the event hit, so the event follows the
                    // "main_detail" screen.
                    tracker.send(new EventBuilder(0).build());
                    StatsTracker eventTracker = tracker;
                    EventBuilder eventBuilder = new EventBuilder(1);
                    eventBuilder.set("&ec", "art_studio_".concat(tagId));
                    eventBuilder.set("&ea", "art_studio_main_detail_".concat(action));
                    eventBuilder.set("&el", "art_studio_" + label);
                    eventBuilder.setValue(howOften);
                    eventTracker.send(eventBuilder.build());
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Copies the share text to the clipboard and tells the user, then builds a SEND intent. The
     * intent carries the image through this app's FileProvider when external storage is mounted
     * and the file exists. Otherwise the text gains a "no attachment" note. It always returns
     * true, even when the chooser fails.
     */
    public final boolean shareArtwork(String text, String path) {
        sharedPreferences.getBoolean("sendStats", true);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        if (text.isEmpty()) {
            text = titlesInfo;
        }
        ((ClipboardManager) activity.getSystemService("clipboard")).setText(text);
        showToast(Toast.LENGTH_SHORT, getString(com.velvoria.cynoren.R.string.copied_text));
        String storageState = Environment.getExternalStorageState();
        File file;
        boolean hasAttachment;
        if ("mounted".equals(storageState) || "mounted_ro".equals(storageState)) {
            // A null or empty path falls back to imagePath.
            if (path == null) {
                path = "";
            }
            if ("".equals(path)) {
                file = new File(imagePath);
            } else {
                file = new File(path);
            }
            String message = text + "\n\n";
            if (file.exists()) {
                hasAttachment = true;
            } else {
                // The no-attachment note is only added when storage is mounted. With storage
                // unmounted, the text goes out unchanged and no file is attached.
                text = message + getString(com.velvoria.cynoren.R.string.share_no_attachment_available);
                hasAttachment = false;
            }
        } else {
            file = null;
            hasAttachment = false;
        }
        if (hasAttachment) {
            if (file != null) {
                text = text + "\n\n" + getString(com.velvoria.cynoren.R.string.share_info_painting);
                // The content URI uses the authority "<package>.provider", which must match the
                // declared FileProvider. The read grant lets the receiving app open the URI.
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(MainApplication.instance,
                                MainApplication.instance.getPackageName() + ".provider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                File artistsDir = ArtAppUtils.artistsDir;
            }
        }
        intent.addCategory("android.intent.category.DEFAULT");
        // The text goes into both "sms_body" and EXTRA_TEXT, because apps read one key or the
        // other.
        intent.putExtra("sms_body", text);
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.putExtra("android.intent.extra.SUBJECT", getString(com.velvoria.cynoren.R.string.share_painting_subject));
        try {
            // If starting the chooser fails, an error toast is shown instead.
            startActivity(Intent.createChooser(intent, getString(com.velvoria.cynoren.R.string.mail_sharing_title)));
        } catch (Exception e) {
            e.toString();
            File artistsDir = ArtAppUtils.artistsDir;
            Toast.makeText(activity, getString(com.velvoria.cynoren.R.string.error), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Stores this fragment's tag on the host, measures the screen, opens the database, attaches
     * the related-items adapter, and starts the first load. The host must be a main_pager.
     * Exceptions during setup are swallowed.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String detailFragmentTag = getTag();
        ((main_pager) activity).detailTag = detailFragmentTag;

        ArtAppUtils.setupDirectories();

        Display display = activity.getWindowManager()
                .getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // Worked example: a 240x320 display is treated as 300 wide and 320 high. Any height under
        // 300 becomes 600.
        screenHeight = screenHeight < 300 ? 600 : screenHeight;
        screenWidth = screenWidth < 300 ? 300 : screenWidth;
        startState = 0;

        try {
            openDatabase();

            BitmapFactory.decodeResource(MainApplication.instance
                    .getResources(), com.velvoria.cynoren.R.drawable.icon_unavailable);
            relatedAdapter = new GalleryAdapter(
                    this, MainApplication.instance);
            relatedGallery.setAdapter(relatedAdapter);
            // A random artwork loads when neither currentData nor mainRequest is set. When only
            // mainRequest is set, showArtwork drops it and loadArtwork gets a null mode with an
            // empty archive.
            boolean randNeeded = currentData == null && mainRequest == null;

            if (randNeeded) {
                loadArtwork(null, "random");
            } else {
                showArtwork(mainRequest, currentData);
            }
        } catch (Exception e) {

        }

        ViewConfiguration configurations = ViewConfiguration.get(activity);
        configurations.getScaledTouchSlop();
        configurations.getScaledMinimumFlingVelocity();
        isReady = false;
        configurations.getScaledTouchSlop();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Captures the host so that the field, which is null from construction, is set before
     * onCreateView uses it.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final void onAttach(Context newContext) {
        super.onAttach(newContext);
        // Only Activity or HostActivity contexts replace the field. Any other context leaves the
        // earlier value.
        if (newContext instanceof Activity || newContext instanceof HostActivity) {
            activity = (Activity) newContext;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The retained instance survives configuration changes, so fields such as currentData and
        // cachedBitmap persist while the view is rebuilt.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    /** Run by backPressHandler (androidx.activity.i_2 kind 16) after an artwork loads: loads a new banner while premium is not bought. */
    public static void reloadAd(DetailFragment fragment) {
        // Returns without loading when there is no ad view or ads are disabled. A failed load
        // request is ignored.
        if (fragment.adView == null || !ArtAppUtils.isFinalKeyAbsent()) {
            return;
        }
        try {
            fragment.adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Dialog fragment that wraps a view built elsewhere in a borderless, transparent dialog
     * filling the screen.
     */
    public static class ImageDialogFragment extends DialogFragment {
        public View dialogView = null;

        @Override
        public final void onDestroyView() {
            Dialog dialog = getDialog();
            if (dialog != null && getRetainInstance()) {
                // Clearing the dismiss message stops the dialog's teardown from dismissing a
                // retained fragment when only the view is destroyed.
                dialog.setDismissMessage(null);
            }
            super.onDestroyView();
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The title feature must be requested before setContentView. The window background and
            // size are set after the content view is in place.
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
            // Full screen is applied unless the "mainFullscreen" preference is false, and it
            // defaults to true.
            boolean hide = sharedPreferences.getBoolean("mainFullscreen", true);
            if (hide) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            return dialog;
        }
    }

}
