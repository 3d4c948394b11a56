/*
 * Feeds two screens' data into adapter views: type 0 fills the find-game grid with artwork cells,
 * and type 1 fills the dashboard with artist rows. The constructor used fixes the type and the
 * host, and every method switches on type to cast the host back to the matching screen. Views are
 * recycled through holders kept in each view's tag. Each bind attaches new click and long-click
 * listeners that carry this adapter and the current position.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main_dashboard;
import com.google.android.gms.internal.measurement.o4_2;

import app.dashboard.ArtistClickListener;
import app.dashboard.ArtistViewHolder;
import app.delegate.HostActivity;
import app.cynoren.util.ArtAppUtils;
import listing.ArtistItem;
import store.Artist;

import java.io.File;
import java.util.ArrayList;

public final class ListAdapter extends BaseAdapter {
    /**
     * This is 0 for the find-game grid and 1 for the dashboard rows, and only the constructors set
     * it.
     */
    public final int type;
    public final HostActivity host;
    /**
     * Only type 1 uses this inflater; type 0 inflates through the host activity's own layout
     * inflater.
     */
    public final LayoutInflater inflater;

    public ListAdapter(main_find_game main_find_game) {
        this.type = 0;
        this.host = main_find_game;
        this.inflater = LayoutInflater.from(main_find_game);
    }

    @Override
    public final int getCount() {
        main_dashboard dashboard;
        ArtistItem artistItem;
        switch (this.type) {
            case 0:
                // The count follows titleVars. getView indexes bookmarked, flags and artistVars by
                // the same position, so those arrays need at least this many entries.
                String[] strArr = ((main_find_game) this.host).titleVars;
                return strArr != null ? strArr.length : 0;
            default:
                // A null artistItem or a null artist list both count as empty, so no rows show
                // before the data loads.
                dashboard = (main_dashboard) this.host;
                artistItem = dashboard.artistItem;
                if (artistItem != null) {
                    ArrayList items = (ArrayList) artistItem.artists;
                    if (items != null) {
                        return items.size();
                    }
                }
                return 0;
        }
    }

    /**
     * The first argument becomes the host, and the second only supplies the context for the
     * inflater.
     */
    public ListAdapter(main_dashboard main_dashboard, main_dashboard main_dashboard2) {
        this.type = 1;
        this.host = main_dashboard;
        this.inflater = LayoutInflater.from(main_dashboard2);
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the list view ask isEnabled for each position, and the inherited
        // isEnabled still answers true.
        return false;
    }

    @Override
    public final Object getItem(int i) {
        // Both types return the position itself as the item. Callers read the actual data from the
        // host's arrays, not from here.
        switch (this.type) {
            case 0:
                return Integer.valueOf(i);
            default:
                return Integer.valueOf(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.type) {
            case 0:
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GridItemHolder gridItemHolder;
        ArtistViewHolder artistViewHolder;
        int i2 = this.type;
        HostActivity obj = this.host;
        switch (i2) {
            case 0:
                // A cell is inflated only when no recycled view is passed. Otherwise the holder
                // stored in its tag is reused, which relies on recycled views coming from this
                // same type.
                if (view == null) {
                    view = ((main_find_game) obj).getLayoutInflater().inflate(R.layout.data_grid_item, viewGroup, false);
                    gridItemHolder = new GridItemHolder();
                    gridItemHolder.image = (ImageView) view.findViewById(R.id.imgItem);
                    gridItemHolder.star = (ImageView) view.findViewById(R.id.imgItemStar);
                    gridItemHolder.selected = (ImageView) view.findViewById(R.id.imgItemSelected);
                    TextView textView = (TextView) view.findViewById(R.id.txtImgItemStats);
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayoutGridItem);
                    view.setTag(gridItemHolder);
                } else {
                    gridItemHolder = (GridItemHolder) view.getTag();
                }
                main_find_game game = (main_find_game) obj;
                // The cell edge comes from display width and items per row. The same params center
                // the image and later size the selection overlay.
                int i3 = ArtAppUtils.computeItemSize(game.getResources().getDisplayMetrics().widthPixels, game.itemsPerRow);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i3);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                gridItemHolder.image.setLayoutParams(layoutParams);
                gridItemHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                // The id at this position selects the artwork. A local low-resolution copy in
                // ldpiDir is preferred, and the remote low-resolution path is used only when that
                // file does not exist.
                String artworkId = game.titleVars[i];
                File file = new File(ArtAppUtils.ldpiDir, "/" + artworkId + ".jpg");
                if (file.exists()) {
                    game.cacheManager.displayImage("file://" + file.toString(), gridItemHolder.image, game.displayOptions);
                } else {
                    String str = "https://gallery.example/data/artworks/ldpi/" + artworkId + ".jpg";
                    game.cacheManager.displayImage(str, gridItemHolder.image, game.displayOptions);
                }
                // The star is the cell edge divided by 2.5 and pinned top-left.
                // For example, a 200 px cell gives an 80 px star, and 201 px also gives 80 because
                // the cast truncates.
                if (game.bookmarked[i] == 1) {
                    i3 = (int) (((double) i3) / 2.5d);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i3, i3);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    gridItemHolder.star.setLayoutParams(layoutParams2);
                    gridItemHolder.star.setVisibility(View.VISIBLE);
                } else {
                    // The star is hidden explicitly because a recycled cell may still show it from
                    // an earlier position.
                    gridItemHolder.star.setVisibility(View.GONE);
                }
                boolean[] zArr = game.flags;
                // When flags is null, the selection overlay's visibility is not touched at all.
                if (zArr != null) {
                    if (zArr[i]) {
                        gridItemHolder.selected.setVisibility(View.VISIBLE);
                        gridItemHolder.selected.setLayoutParams(layoutParams);
                        gridItemHolder.selected.setScaleType(ImageView.ScaleType.FIT_XY);
                        // A selected cell shows winIcon when its artist equals artistVar, and
                        // lostIcon otherwise.
                        gridItemHolder.selected.setImageBitmap(game.artistVar.equals(game.artistVars[i]) ? game.winIcon : game.lostIcon);
                    } else {
                        gridItemHolder.selected.setVisibility(View.GONE);
                    }
                }
                // The listeners are rebuilt on every bind so they carry the current position, not
                // the one the recycled view showed before.
                view.setOnClickListener(new ResultActionListener(this, i, 0));
                view.setOnLongClickListener(new ResultLongClickListener(this, i));
                return view;
            default:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.data_row, viewGroup, false);
                    artistViewHolder = new ArtistViewHolder();
                    artistViewHolder.image = (ImageView) view.findViewById(R.id.imgTitreRes);
                    artistViewHolder.info = (TextView) view.findViewById(R.id.infoRes);
                    artistViewHolder.name = (TextView) view.findViewById(R.id.titreRes);
                    // Text sizes and styles are applied only on inflation.
                    artistViewHolder.info.setTextSize(14.0f);
                    artistViewHolder.name.setTextSize(15.0f);
                    artistViewHolder.name.setTypeface(null, Typeface.BOLD);
                    artistViewHolder.info.setTypeface(null, Typeface.ITALIC);
                    artistViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    view.setTag(artistViewHolder);
                } else {
                    artistViewHolder = (ArtistViewHolder) view.getTag();
                }
                // The position is stored on the holder, and the holder is handed to both the image
                // callback and the click listener.
                artistViewHolder.position = i;
                main_dashboard dashboard = (main_dashboard) obj;
                // Unlike getCount, this line reads artistItem without a null check. It relies on
                // getView being called only for positions that getCount reported.
                Artist artist = (Artist) ((ArrayList) dashboard.artistItem.artists).get(i);
                String str2 = artist.info;
                // A ? marks a missing value: info becomes empty and the suffix is left out. For
                // example, name A with suffix ? shows A, and with suffix B it shows A - B.
                if (str2.equals("?")) {
                    str2 = "";
                }
                String str3 = artist.name;
                String title = !artist.suffix.equals("?") ? str3 + " - " + artist.suffix : str3;
                // Both texts are wrapped in font tags and parsed as HTML, which gives grey info
                // and a black title. Any markup inside the values is parsed as well.
                artistViewHolder.info.setText(Html.fromHtml("<font color='#A4A4A4'>" + str2 + "</font>"));
                artistViewHolder.name.setText(Html.fromHtml("<font color='#000000'>" + title + "</font>"));
                // The artist image path uses the artist id both as the folder name and as the file
                // name.
                String imageUrl = "https://gallery.example/data/artists/" + artist.id + "/" + artist.id + ".jpg";
                dashboard.imageLoader.displayImage(imageUrl, artistViewHolder.image, dashboard.displayImageOptions, new o4_2(this, artistViewHolder, 14));
                view.setOnClickListener(new ArtistClickListener(this, i, artistViewHolder));
                view.setOnLongClickListener(new WebLongClickListener(2, this));
                return view;
        }
    }
}
