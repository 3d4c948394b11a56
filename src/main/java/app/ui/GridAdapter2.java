/*
 * Feeds the overview grid of a MainOverviewFragment, one cell per entry of its titleVarList. The
 * constructor computes maxColumnWidth with ArtAppUtils.computeSpacing and builds two shared
 * LayoutParams: a centred square one for the image and selection overlay, and a bottom-aligned one
 * for the caption. getView reuses cells through a GridViewHolder, recomputes the spacing on each
 * call, requests the thumbnail, and sets the star, caption and overlay from the owner's
 * ratingList, extraArtists and selectedFlags at the same position. ratingList, and selectedFlags
 * when set, must be at least as long as titleVarList.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.R;

import app.image.ImageHelper;
import j3.f_2;
import j3.j_2;
import j3.k_2;
import w2.b_2;
import w2.h_2;
import w2.i_2;

/**
 * Grid adapter
 */
public final class GridAdapter2 extends BaseAdapter {
    public final MainOverviewFragment owner;
    /**
     * Shared by every cell's image and selection overlay, so its width and height are rewritten on
     * each getView call and all cells get the same square size.
     */
    public RelativeLayout.LayoutParams centerParams;
    /**
     * Shared by every cell's caption; its width follows maxColumnWidth and its height wraps the
     * text.
     */
    public RelativeLayout.LayoutParams bottomParams;

    public GridAdapter2(MainOverviewFragment activity) {
        super();
        centerParams = null;
        bottomParams = null;
        this.owner = activity;
        LayoutInflater inflater = LayoutInflater.from(activity.activity);

        activity.maxColumnWidth = (ArtAppUtils.computeSpacing(activity.currentColumnWidth, activity.screenWidth));
        centerParams = new RelativeLayout.LayoutParams(activity.maxColumnWidth, activity.maxColumnWidth);
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomParams = new RelativeLayout.LayoutParams(activity.maxColumnWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the grid ask isEnabled for each position, which this class leaves
        // at BaseAdapter's default of true.
        return false;
    }

    @Override
    public final int getCount() {
        // A null titleVarList gives an empty grid rather than an exception.
        return (owner.titleVarList == null ? 0 : owner.titleVarList.length);
    }

    @Override
    public final Object getItem(int position) {
        // The position serves as both item and id, so items carry no data of their own.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MainOverviewFragment activity = this.owner;
        GridViewHolder container;
        // A cell is inflated only when no recycled view is given; its child views are looked up
        // once and kept in the tag, and a recycled view reuses that holder.
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(R.layout.data_grid_item, parent, false);
            container = new GridViewHolder();
            ProgressBar pb = convertView.findViewById(R.id.spinner);
            container.imageView = convertView.findViewById(R.id.imgItem);
            container.starView = convertView.findViewById(R.id.imgItemStar);
            container.selectedView = convertView.findViewById(R.id.imgItemSelected);
            container.statsText = convertView.findViewById(R.id.txtImgItemStats);
            RelativeLayout relativeLayout = convertView.findViewById(R.id.relativeLayoutGridItem);
            convertView.setTag(container);
        } else {
            container = (GridViewHolder) convertView.getTag();
        }

        // Spacing is recomputed here rather than kept from the constructor, so a column width
        // changed by the seek bar or preferences shows when the grid redraws.
        int space = ArtAppUtils.computeSpacing(activity.currentColumnWidth, activity.screenWidth);
        activity.maxColumnWidth = space;
        centerParams.width = space;
        centerParams.height = space;
        container.imageView.setLayoutParams(centerParams);
        container.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.imageView.setPadding(0, 0, 0, 0);
        String thumbnail = ImageHelper.getThumbnailPath(activity.titleVarList[position]);
        // The thumbnail is requested only when activity.isAdded() is true; otherwise the image view is
        // left as it was.
        if (activity.isAdded()) {
            i_2 requestManager = b_2.d(activity);
            h_2 request = new h_2(requestManager.t, requestManager, Drawable.class, requestManager.u);
            request.Y = thumbnail;
            request.a0 = true;
            j_2 transitionDefault = k_2.a;
            ((h_2) ((h_2) request.r(new f_2())).v(activity.imageOptions).l()).x(container.imageView);
        }
        // Only a rating of exactly 1 shows the star, at the top left and sized to the column width
        // divided by 2.5: a 200 px column gives an 80 px star; each cell gets its own LayoutParams
        // for it.
        if (activity.ratingList[position] == 1) {
            final int starSize = (int) ((float) activity.maxColumnWidth / 2.5f);
            RelativeLayout.LayoutParams starParams = new RelativeLayout.LayoutParams(starSize, starSize);
            starParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            starParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            container.starView.setLayoutParams(starParams);
            container.starView.setVisibility(View.VISIBLE);
        } else {
            container.starView.setVisibility(View.GONE);
        }

        // visibilities
        String bottomText = "";
        // The caption comes only from extraArtists and needs both reorderDate and
        // reorderDateShowYear, each true when unset; a null or too short array leaves it empty,
        // and an empty caption hides the text view.
        if (activity.prefs.getBoolean("reorderDate", true)) {
            try {
                if (activity.prefs.getBoolean("reorderDateShowYear", true)) {
                    if (activity.extraArtists != null
                            && position < activity.extraArtists.length) {
                        bottomText += activity.extraArtists[position];
                    }
                }
            } catch (Exception ignored1) {
            }
        }
        if (!bottomText.equals("")) {
            bottomParams.width = activity.maxColumnWidth;
            bottomParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            container.statsText.setLayoutParams(bottomParams);
            container.statsText.setText(bottomText);
            container.statsText.setVisibility(View.VISIBLE);
        } else {
            container.statsText.setVisibility(View.GONE);
        }

        // When selectedFlags is null, the overlay's visibility is not changed here.
        if (activity.selectedFlags != null) {
            if (activity.selectedFlags[position]) {
                container.selectedView.setVisibility(View.VISIBLE);
                container.selectedView.setLayoutParams(centerParams);
                container.selectedView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                container.selectedView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
