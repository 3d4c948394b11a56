/*
 * Supplies slideshow pages to a ViewPager, one for each entry in the activity's titleVars array,
 * reading matching per-position arrays kept on the activity: share text, titles, artist folder
 * names and picture ids. Each page is built from scratch. If the cached image file is present it
 * is decoded; otherwise the default bitmap is shown and a thumbnail load is started. A zoom
 * gesture handler and a stats caption are then attached. The infos button turns the activity's
 * timer-driven slideshow on and off, and whether that timer exists decides if the button pulses.
 * An artwork not yet seen is recorded in preferences and reported once by a background thread.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import app.cynoren.util.ArtAppUtils;
import app.util.ImageHelper;
import app.util.StringUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.view.ViewPagerTemp;
import java.io.File;
import java.util.Timer;
import ui.zoom.GestureHandler;

public final class SlideshowPagerAdapter extends PagerAdapter {
    public final main_slideshow activity;
    /**
     * A single animation object shared by the infos buttons of all pages built while the slideshow
     * is stopped.
     */
    public final AlphaAnimation pulseAnimation;

    public SlideshowPagerAdapter(main_slideshow activity, ViewPagerTemp container) {
        this.activity = activity;
        // The infos button fades between full and half opacity. It pulses back and forth until
        // the animation is cleared.
        this.pulseAnimation = new AlphaAnimation(1.0f, 0.5f);
        // Each fade takes 800 ms and REVERSE makes the next repeat run back up, so one full
        // dim-and-return cycle lasts 1.6 s.
        this.pulseAnimation.setDuration(800L);
        this.pulseAnimation.setInterpolator(new LinearInterpolator());
        this.pulseAnimation.setRepeatCount(Animation.INFINITE);
        this.pulseAnimation.setRepeatMode(Animation.REVERSE);
        AlphaAnimation infoPulse = new AlphaAnimation(1.0f, 0.3f);
        infoPulse.setDuration(3000L);
        infoPulse.setInterpolator(new LinearInterpolator());
        // Page changes are reported through a listener that holds a reference to this adapter.
        container.setOnPageChangeListener(new PageAnalyticsListener(this));
    }

    @Override
    public int getCount() {
        // titleVars sets the page count, so the other per-position arrays read in instantiateItem
        // must be at least as long. While titleVars is null the count is 0 and no page is built.
        if (this.activity.titleVars != null) {
            return this.activity.titleVars.length;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identities is
        // enough.
        return view == ((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged every existing page is
        // dropped and rebuilt rather than kept.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without being attached; the view is added to the container explicitly at the
        // end of this method.
        ViewGroup itemView = (ViewGroup) this.activity.getLayoutInflater().inflate(R.layout.data_grid_item_slideshow, container, false);
        final SlideshowViewHolder slideshowHolder = new SlideshowViewHolder(this.activity, 0);
        slideshowHolder.infosButton = (ImageButton) itemView.findViewById(R.id.btnInfos);
        slideshowHolder.itemImage = (ImageView) itemView.findViewById(R.id.imgItem);
        slideshowHolder.starImage = (ImageView) itemView.findViewById(R.id.imgItemStar);
        slideshowHolder.statsText = (TextView) itemView.findViewById(R.id.txtImgItemStats);
        slideshowHolder.gridItemLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutGridItem);
        // The holder keeps its own position so the click handler works on the page it was built
        // for.
        slideshowHolder.position = position;
        this.activity.currentIndex = position;
        // A thumbnail load for this position is queued only while durationIndex is below 5, and it
        // runs alongside the rest of the page setup.
        if (this.activity.durationIndex < 5) {
            ThumbnailLoadTask task = new ThumbnailLoadTask(this.activity);
            ArtAppUtils.executeParallel(task, new Integer[]{slideshowHolder.position});
        }
        // The image is centered horizontally and vertically.
        RelativeLayout.LayoutParams itemImgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        itemImgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemImgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ((ImageView) slideshowHolder.itemImage).setLayoutParams(itemImgLayoutParams);
        ((ImageView) slideshowHolder.itemImage).setScaleType(ImageView.ScaleType.FIT_XY);
        ((ImageView) slideshowHolder.itemImage).setAdjustViewBounds(true);
        // The stats bar takes full width and wraps its height. It is pinned to the parent's bottom
        // and centered.
        RelativeLayout.LayoutParams statsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        statsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((TextView) slideshowHolder.statsText).setLayoutParams(statsLayoutParams);
        ((TextView) slideshowHolder.statsText).setGravity(Gravity.CENTER);
        // mainFullscreen defaults to true, so the caption starts hidden unless the user turned
        // that off; further down it is shown again when no slideshow is running.
        if (this.activity.preferences.getBoolean("mainFullscreen", true)) {
            ((TextView) slideshowHolder.statsText).setVisibility(View.GONE);
        }
        // All four values come from the same position in parallel arrays, so the arrays must line
        // up entry for entry.
        String statsText = this.activity.infosShare[slideshowHolder.position];
        String titleString = this.activity.titles[slideshowHolder.position];
        String artistString = this.activity.artistVarsList[slideshowHolder.position];
        String pictureId = this.activity.titleVars[slideshowHolder.position];
        // The cached image path is mdpiDir/<artist>/<pictureId>.jpg; for artist a and id 42 that
        // is a/42.jpg under mdpiDir.
        File folder = new File(ArtAppUtils.mdpiDir, artistString);
        File file = new File(folder, pictureId + ".jpg");
        Bitmap bmp = null;
        if (file.exists()) {
            // Decoded at scale 1.0. If the file exists but fails to decode, this position is
            // flagged in checkedFlags; a successful decode clears the flag.
            Bitmap bmp2 = ImageHelper.loadBitmap(file, 1.0d);
            String path = file.getAbsolutePath();
            boolean[] mbFl = this.activity.checkedFlags;
            if (bmp2 == null) {
                mbFl[position] = true;
            } else {
                mbFl[position] = false;
            }
            bmp = bmp2;
        } else {
            String path2 = file.getAbsolutePath();
            if (this.activity.durationIndex < 5) {
                ThumbnailLoadTask task2 = new ThumbnailLoadTask(this.activity);
                ArtAppUtils.executeParallel(task2, new Integer[]{position});
            }
        }
        // Without a decoded image the page shows the activity's shared default bitmap.
        if (bmp == null) {
            ((ImageView) slideshowHolder.itemImage).setImageBitmap(this.activity.defaultBitmap);
        } else {
            ((ImageView) slideshowHolder.itemImage).setImageBitmap(bmp);
        }
        // Each page gets its own gesture handler on its image view, and the holder keeps it.
        GestureHandler gestureHandler = new GestureHandler((ImageView) slideshowHolder.itemImage);
        slideshowHolder.gestureHandler = gestureHandler;
        gestureHandler.attach();
        ((TextView) slideshowHolder.statsText).setText(statsText + " (" + (slideshowHolder.position + 1) + "/" + this.activity.titleVars.length + ")");
        // A non-null timer means the slideshow is running, because onInfosButtonClick creates it
        // on start. While it runs the button stays still and fullscreen hides the caption; when it
        // is stopped the button pulses and the caption shows.
        if (this.activity.timer != null) {
            ((ImageButton) slideshowHolder.infosButton).clearAnimation();
            if (this.activity.preferences.getBoolean("mainFullscreen", true)) {
                ((TextView) slideshowHolder.statsText).setVisibility(View.GONE);
            }
        } else {
            ((ImageButton) slideshowHolder.infosButton).setAnimation(this.pulseAnimation);
            ((TextView) slideshowHolder.statsText).setVisibility(View.VISIBLE);
        }
        ((ImageButton) slideshowHolder.infosButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through a static helper with this page's holder, so each button acts on its
                // own page's views.
                SlideshowPagerAdapter.onInfosButtonClick(SlideshowPagerAdapter.this, slideshowHolder, view);
            }
        });
        boolean counted = false;
        // Both the view record and the stats ping depend on contributeViews, which defaults to
        // true; when it is off, neither happens.
        boolean contributeViews = this.activity.preferences.getBoolean("contributeViews", true);
        if (contributeViews) {
            String preferenceValue = this.activity.preferences.getString("artwork_view", "");
            // an artwork already recorded as viewed is not reported again
            if (!preferenceValue.equals("") && ("#" + preferenceValue + "#").contains("#" + pictureId + "#")) {
                contributeViews = false;
                counted = true;
            }
            if (!counted) {
                // commit writes synchronously, so the id is stored before the ping thread starts,
                // and a rebuilt page for the same artwork finds it and skips the ping.
                String newPreferenceValue = StringUtils.addToken(preferenceValue, pictureId, "#");
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putString("artwork_view", newPreferenceValue);
                editor.commit();
            }
        }
        if (contributeViews) {
            // Reporting runs on a separate thread started here, once for each newly seen artwork.
            StatsPingThread task3 = new StatsPingThread(2, this, pictureId);
            task3.start();
        }
        // The page view is inserted at index 0 of the container.
        container.addView(itemView, 0);
        return itemView;
    }

    private static void onInfosButtonClick(SlideshowPagerAdapter slideshowPagerAdapter, SlideshowViewHolder slideshowViewHolder, View v) {
        // The button works as a toggle: if a timer exists, it stops the slideshow and does nothing
        // else.
        if (slideshowPagerAdapter.activity.timer != null) {
            slideshowPagerAdapter.activity.stopSlideshow();
            return;
        }
        ((ImageButton) slideshowViewHolder.infosButton).clearAnimation();
        ((TextView) slideshowViewHolder.statsText).setVisibility(View.VISIBLE);
        // The start time is stored on the activity before the caption-hiding thread and the timer
        // start.
        slideshowPagerAdapter.activity.loopStarted = System.currentTimeMillis();
        slideshowPagerAdapter.activity.startHideTextbarThread();
        slideshowPagerAdapter.activity.timer = new Timer();
        Timer t = slideshowPagerAdapter.activity.timer;
        main_slideshow.RemindTask remindTask = slideshowPagerAdapter.activity.new RemindTask();
        // durPause is scaled from seconds to milliseconds. The reminder first fires after one
        // pause and then after every pause; for example, durPause 5 gives a 5000 ms delay and a
        // 5000 ms period.
        long remindTaskTime = slideshowPagerAdapter.activity.durPause * 1000;
        t.schedule(remindTask, remindTaskTime, remindTaskTime);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPagerTemp) container).removeView((View) object);
    }
}
