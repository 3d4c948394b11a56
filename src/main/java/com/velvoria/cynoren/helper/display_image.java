/*
 * Shows one stored image inside a WebView on a black screen, with a menu for details, fullscreen
 * and handing the file to another app. onCreate reads the image name, artist folder, title and
 * description from the launching intent. It then builds a tiny HTML page whose img tag names the
 * file and loads it with the artist folder as base URL, so the relative name resolves. The ids
 * added in onCreateOptionsMenu are the ones onOptionsItemSelected switches on, and
 * launchQuickActionMenu offers the same four labels as a popup.
 */
package com.velvoria.cynoren.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.google.android.gms.internal.measurement.o4_2;

import java.io.File;

import app.cynoren.util.ArtAppUtils;

import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;
import ui.ImageChromeClient;
import app.ui.dashboard.DashboardLongClickListener;
import app.ui.dashboard.FabGestureListener;

public class display_image extends Activity
{
    /**
     * Static, so every instance shares one reference; onCreate assigns it and the fullscreen
     * toggle reads it again.
     */
    public static SharedPreferences preferences;

    /**
     * Built at the end of onCreate; onTouchEvent hands every touch to it.
     */
    public GestureDetector gestureDetector;

    public WebView webView;

    public String imageName = "";

    /**
     * Names the subfolder under ArtAppUtils.mdpiDir that holds the image and serves as the
     * WebView's base directory.
     */
    public String artistName = null;

    public String title;

    public String description;



    static {
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

        /**
         * Popup alternative to the options menu: four items with ids 0 to 3, carrying the same
         * labels as ids 1, 4, 5 and 3 there. A click listener built from this activity, the popup
         * and the value 11 is attached to receive the choices.
         */
        public void launchQuickActionMenu(View view) {
        String[] labels = {getString(R.string.informations), getString(R.string.fullscreen), getString(R.string.open), getString(R.string.back)};

        MenuItem2 informationItem = new MenuItem2(0, labels[0], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_info_details));
        MenuItem2 desactiveItem = new MenuItem2(1, labels[1], MainApplication.instance.getResources().getDrawable(R.drawable.icon_fullscreen));
        MenuItem2 openItem = new MenuItem2(2, labels[2], MainApplication.instance.getResources().getDrawable(R.drawable.icon_folder));
        MenuItem2 backItem = new MenuItem2(3, labels[3], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_revert));

        PopupMenu popupMenu = new PopupMenu(this);
        popupMenu.addItem(informationItem);
        popupMenu.addItem(desactiveItem);
        popupMenu.addItem(openItem);
        popupMenu.addItem(backItem);
        popupMenu.itemClickListener = new o4_2(this, popupMenu, 11);
        popupMenu.show(view);
        popupMenu.popupStyle = 4;
    }

    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Bundle extras = getIntent().getExtras();

        if (extras != null){
            this.imageName = extras.getString("name");
            this.artistName = extras.getString("artist_name_var");
            extras.getString("artist_name"); 
            extras.getString("complete_path");
            this.title = extras.getString("title");
            this.description = extras.getString("descr");
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance) ;
        // The default true makes a first launch, before the key is ever written, start fullscreen.
        if(preferences.getBoolean("mainFullscreen", true))
        {
            // Adding fullscreen and clearing the opposing flag keeps the two requests from both
            // being set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        // Runs before the paths below are built from ArtAppUtils.mdpiDir.
        ArtAppUtils.setupDirectories();
        RelativeLayout relativeLayout = new RelativeLayout(this);
        this.webView = new WebView(this);
        TextView textView = new TextView(this);
        // Full width, 60 px tall, centered.
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, 60);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setText("Art Studio");
        // The view keeps its layout space but is not drawn.
        textView.setVisibility(View.INVISIBLE);
        this.webView.setWebChromeClient(new ImageChromeClient(this));
        relativeLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams3 = 
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(this.webView, layoutParams3);
        relativeLayout.addView(textView, layoutParams2);
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        WebSettings settings = this.webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setLightTouchEnabled(true);
        settings.setUseWideViewPort(true);
        // Starts at 100 percent, and setSupportZoom plus the built-in controls let the user zoom
        // from there.
        this.webView.setInitialScale(100);
        this.webView.setDrawingCacheEnabled(true);
        this.webView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        String if_image1 = this.imageName;
        // The leading slash in the child string still resolves under mdpiDir, because File joins
        // parent and child instead of treating the child as absolute.
        File mBaseDir = new File(ArtAppUtils.mdpiDir,"/" +this.artistName);
        File n2image = new File(ArtAppUtils.mdpiDir,"/" + this.artistName + "/" + if_image1);
        new String();
        // Falls back to the name main_bg when the file is missing. For an existing "a.png" the
        // page is <html><center><img src="a.png"></html>; otherwise src is "main_bg". Either name
        // resolves against the base URL below.
        String stringBuilder2 = "<html><center><img src=\"" + ((!n2image
                    .exists()) ? "main_bg" : if_image1) + "\"></html>";
        String string = ("file://" + mBaseDir.toString()).replace("mnt/", "");
        // The trailing slash makes the base a directory, so the relative src resolves inside the
        // artist folder rather than its parent.
        this.webView.loadDataWithBaseURL(string + "/", stringBuilder2, "text/html", "utf-8", "");
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        gestureDetector = new GestureDetector(this, new FabGestureListener(0, this));
        relativeLayout.setBackgroundColor(Color.BLACK);
        setContentView(relativeLayout);
        // Long clicks go to a handler that also receives the invisible "Art Studio" label.
        this.webView.setOnLongClickListener(new DashboardLongClickListener(this, 0, textView));
    }

    /**
     * Ids 1, 4, 5 and 3 (Menu.FIRST is 1) pair with the cases in onOptionsItemSelected; returning
     * true lets the menu be shown.
     */
    public final boolean onCreateOptionsMenu(Menu menu){
        menu.add(Menu.NONE, Menu.FIRST,Menu.NONE,getString(R.string.informations)).setIcon(android.R.drawable.ic_menu_info_details);
        menu.add(Menu.NONE, 4, Menu.NONE,getString(R.string.fullscreen)).setIcon(R.drawable.icon_fullscreen);
        menu.add(Menu.NONE, 5, Menu.NONE,getString(R.string.open)).setIcon(R.drawable.icon_folder);
        menu.add(Menu.NONE,Menu.FIRST + 2,Menu.NONE,getString(R.string.back)).setIcon(android.R.drawable.ic_menu_revert);
        return true;
    }


    public final void onStop(){
        super.onStop();
    }

    /**
     * Returns the detector's verdict: true when it consumed the touch, false to leave it
     * unhandled.
     */
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }

    public final boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case Menu.FIRST /*1*/:
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                // Shows the title in orange, two line breaks, then the description. Both are
                // parsed as HTML, so markup in either is rendered.
                builder.setMessage(Html.fromHtml("<font color='#FE9A2E'>" + title + "</font>" + "<br/><br/>" + description));
                builder.create().show();
                return true;
            case Menu.FIRST + 2/*3*/:
                finish();
                return true;
            case 4:
                boolean mainFullscreen = preferences.getBoolean("mainFullscreen", true);

                // Reads the window's current mode so each toggle flips the mode in effect.
                // onCreate reads only mainFullscreen, so this stored toggle does not set a new
                // launch's mode.
                boolean value = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;

                SharedPreferences.Editor editor = preferences.edit();
                // Stores the mode being switched to, the opposite of the one just read.
                editor.putBoolean("fullscreenDisplayOk", !value);
                editor.commit();

                // Active le mode fullscreen
                if(!value)
                {
                    // Each branch sets one flag and clears its opposite, so exactly one of the two
                    // fullscreen requests is left on the window.
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                else // désactive le mode fullscreen
                {
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                return true;
            case 5 /* ouvrir avec une application android */:
            {
                File file = new File(ArtAppUtils.mdpiDir, "/"  + artistName + "/" + imageName);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                String mimetype = "image/*";

                // FileProvider shares the file as a content URI under the authority packageName +
                // ".provider", which must match a provider declared for the app.
                Uri contentUri = FileProvider.getUriForFile(MainApplication.instance, MainApplication.instance.getPackageName()+".provider", file);
                intent.setDataAndType(contentUri, mimetype);
                // Grants the receiving app read access to that URI, which it could not open
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);

                return true;
            }
            default:
                // Unknown ids return false so the system's default menu handling proceeds.
                return false;
        }

    }
}
