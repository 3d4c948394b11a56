/*
 * Feeds a ViewPager of featured artwork pages for two host screens, chosen by mode. Mode 0 reads
 * parallel lists from the frequency screen, and mode 1 reads parallel title, artist and label
 * lists from the dashboard. instantiateItem inflates each page, adds it to the pager, tags it with
 * a holder for its position and views, and returns the view as its own key, which isViewFromObject
 * compares by identity. Images come from a cached mdpi file when one exists and otherwise from a
 * remote URL, through the host's image loader. setPrimaryItem records the shown position and, in
 * mode 1, resizes the pager to the current image's height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.ArtworkViewHolder;
import app.delegate.HostActivity;
import app.dispatch.MultiHandler;
import app.ui.dashboard.DashboardLongClickListener;
import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_frequency;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.view.ScalableImageView;
import imaging.ImageHelper;
import listeners.ProgressChangeListener;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * -1 until the pager first calls setPrimaryItem, then the index of the page being shown.
     */
    public int currentPosition = -1;
    public final HostActivity host;
    /**
     * 0 means the host is main_frequency and any other value means main_dashboard; the host is
     * cast to that type in every method.
     */
    public int mode;

    public ImagePagerAdapter(main_dashboard main_dashboard2) {
        // This constructor always selects mode 1, the dashboard.
        this(main_dashboard2, 1);
    }

    public ImagePagerAdapter(HostActivity hostActivity, int i) {
        this.mode = i;
        this.host = hostActivity;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        switch (this.mode) {
            case 0:
                ((ViewPager) viewGroup).removeView((View) obj);
                return;
            default:
                ((ViewPager) viewGroup).removeView((View) obj);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // The page count follows firstList, so secondList and thirdList must hold at least
                // as many entries for instantiateItem to read them by position.
                return ((main_frequency) this.host).firstList != null ? ((main_frequency) this.host).firstList.size() : 0;
            default:
                return ((main_dashboard) this.host).frequencyTitleVars != null ? ((main_dashboard) this.host).frequencyTitleVars.size() : 0;
        }
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        switch (this.mode) {
            case 0:
                main_frequency main_frequency = (main_frequency) this.host;
                // A title is returned only when fourthList exists and has that index, and each
                // such lookup also reports a featured-click event with the title, so it fires
                // whenever the pager asks for a title.
                if (i <= main_frequency.firstList.size() && main_frequency.fourthList != null && i < main_frequency.fourthList.size()) {
                    CharSequence charSequence = (String) main_frequency.fourthList.get(i);
                    main_frequency.trackFeaturedClick(1L, "frequency", "featured", (String) charSequence);
                    return charSequence;
                }
                return null;
            default:
                // The bound check uses the size of frequencyTitleVars, while the title itself is
                // read from frequencyNames at the same index.
                if (i <= ((main_dashboard) this.host).frequencyTitleVars.size()) {
                    return (CharSequence) ((main_dashboard) this.host).frequencyNames.get(i);
                }
                return null;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                main_frequency main_frequency = (main_frequency) this.host;
                ItemHolder itemHolder = new ItemHolder();
                itemHolder.position = i;
                View view = (ViewGroup) main_frequency.getLayoutInflater().inflate(R.layout.data_frequency_item, viewGroup, false);
                itemHolder.image = (ImageView) view.findViewById(R.id.imgSearch);
                itemHolder.text = (TextView) view.findViewById(R.id.txtDataImgSearch);
                // Parallel lists at the page's position: the first gives the image name, the
                // second its folder and the third the caption text.
                String str = (String) main_frequency.firstList.get(itemHolder.position);
                String str2 = (String) main_frequency.secondList.get(itemHolder.position);
                String str3 = (String) main_frequency.thirdList.get(itemHolder.position);
                File file = ArtAppUtils.artistsDir;
                // With a null image name the page is still added, but without caption or image.
                if (str != null) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
                    alphaAnimation.setDuration(5000);
                    itemHolder.text.setText(str3);
                    itemHolder.text.setVisibility(View.VISIBLE);
                    File file2 = ArtAppUtils.mdpiDir;
                    String p = "/" + str2 + "/" + str + ".jpg";
                    File file3 = new File(file2, p);
                    StringBuilder sb = new StringBuilder("file://");
                    sb.append(file3.toString());
                    String sb2 = sb.toString();
                    // Use the cached copy when present, otherwise the remote image.
                    if (!file3.exists()) {
                        sb2 = ImageHelper.remoteImageUrl("", str2, str);
                    }
                    String str4 = sb2;
                    // The MultiHandler built with this adapter, the holder and code 15 is passed
                    // as the load listener.
                    main_frequency.imageLoader.displayImage(str4, itemHolder.image, main_frequency.imageOptions, new MultiHandler(this, itemHolder, 15));
                }
                ((ViewPager) viewGroup).addView(view, 0);
                // The tag lets setPrimaryItem recover the holder from the page view it receives.
                view.setTag(itemHolder);
                return view;
            default:
                main_dashboard main_dashboard = (main_dashboard) this.host;
                ArtworkViewHolder artworkViewHolder = new ArtworkViewHolder();
                artworkViewHolder.position = i;
                // The featured container is passed as parent only for layout parameters; with
                // attachToRoot false nothing is attached until addView below.
                View view2 = (ViewGroup) main_dashboard.getLayoutInflater().inflate(R.layout.data_search_item, (ViewGroup) main_dashboard.findViewById(R.id.relativeLayoutFeaturedSearchItem), false);
                artworkViewHolder.image = (ScalableImageView) view2.findViewById(R.id.imgSearch);
                artworkViewHolder.label = (TextView) view2.findViewById(R.id.txtDataImgSearch);
                String str5 = (String) main_dashboard.frequencyTitleVars.get(artworkViewHolder.position);
                String str6 = (String) main_dashboard.frequencyArtists.get(artworkViewHolder.position);
                String str7 = (String) main_dashboard.frequencyLabels.get(artworkViewHolder.position);
                // Title, artist folder and label come from the dashboard's parallel lists; a null
                // title leaves an empty page with no image, label or listeners.
                if (str5 != null) {
                    AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.7f);
                    alphaAnimation2.setDuration(5000);
                    artworkViewHolder.label.setText(str7);
                    artworkViewHolder.label.setVisibility(View.VISIBLE);
                    File file4 = ArtAppUtils.mdpiDir;
                    String p2 = "/" + str6 + "/" + str5 + ".jpg";
                    File file5 = new File(file4, p2);
                    StringBuilder sb3 = new StringBuilder("file://");
                    sb3.append(file5.toString());
                    String sb4 = sb3.toString();
                    if (!file5.exists()) {
                        sb4 = ImageHelper.remoteImageUrl("", str6, str5);
                    }
                    String str8 = sb4;
                    main_dashboard.imageLoader.displayImage(str8, artworkViewHolder.image, main_dashboard.displayImageOptions, new ProgressChangeListener(24, this));
                    // Click and long-click listeners receive this adapter and the page's holder,
                    // and are attached only to pages whose image was requested.
                    artworkViewHolder.image.setOnClickListener(new c_2(this, 7, artworkViewHolder));
                    artworkViewHolder.image.setOnLongClickListener(new DashboardLongClickListener(this, 3, artworkViewHolder));
                }
                ((ViewPager) viewGroup).addView(view2, 0);
                view2.setTag(artworkViewHolder);
                return view2;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.mode) {
            case 0:
                return obj == view;
            default:
                return obj == view;
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 records the current position and leaves the pager's size unchanged.
                this.currentPosition = i;
                ItemHolder itemHolder = (ItemHolder) ((View) obj).getTag();
                ViewPager viewPager = (ViewPager) viewGroup;
                itemHolder.image.getMeasuredWidth();
                itemHolder.image.getMeasuredHeight();
                return;
            default:
                this.currentPosition = i;
                ArtworkViewHolder artworkViewHolder = (ArtworkViewHolder) ((View) obj).getTag();
                artworkViewHolder.image.getMeasuredWidth();
                int measuredHeight = artworkViewHolder.image.getMeasuredHeight();
                // The height is clamped to at least 1 so an unmeasured image, reporting 0, never
                // gives the pager zero height.
                int max2 = Math.max(measuredHeight, 1);
                // Size the pager to the height of the current image.
                ((ViewPager) viewGroup).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, max2));
                return;
        }
    }
}
