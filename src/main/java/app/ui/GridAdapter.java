/*
 * Supplies square thumbnail cells for an Android grid in one of two modes fixed by the
 * constructor. Mode 0 shows a list of artwork ids for the sketch screen and prefers a locally
 * cached file. Mode 1 shows one artist's artworks for the dashboard and always loads from a remote
 * folder. The data field holds either the id list or the artist item, and getCount and getView
 * cast it by mode, so the two must match. Each cell is sized to itemSize pixels, and its image is
 * handed to the host's image loader.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dashboard.GridItemViewHolder;
import app.delegate.HostActivity;
import app.delegate.TypedDelegate;
import app.cynoren.util.ArtAppUtils;
import listing.ArtistItem;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main_dashboard;
import imaging.ImageHelper;
import store.Artist;
import store.ArtworkInfo;

import java.io.File;
import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {
    /**
     * An ArrayList of id strings in mode 0 or an ArtistItem in mode 1; null yields zero cells.
     */
    public Object data;
    public final HostActivity host;
    /**
     * Cell edge in pixels, converted once from dp at construction and used for both width and
     * height of every image.
     */
    public final int itemSize;
    /**
     * 0 for the sketch host and 1 for the dashboard host; every switch treats any value other than
     * 0 as mode 1.
     */
    public final int mode;

    public GridAdapter(main_sketch main_sketch, ArrayList arrayList) {
        this.mode = 0;
        this.host = main_sketch;
        this.data = arrayList;
        // 120dp on phones and 200dp on tablets. At density 2.0, 120dp gives 240 px, and the cast
        // truncates any fraction.
        this.itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, main_sketch.isTablet ? 200 : 120, MainApplication.instance.getResources().getDisplayMetrics());
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.itemSize);
    }

    public GridAdapter(main_dashboard main_dashboard, ArtistItem artistItem) {
        this.mode = 1;
        this.host = main_dashboard;
        this.data = null;
        this.data = artistItem;
        // 130dp on phones or 210dp on tablets; at density 1.5, 130dp gives 195 px.
        this.itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, main_dashboard.isTablet ? 210 : 130, MainApplication.instance.getResources().getDisplayMetrics());
        new RelativeLayout.LayoutParams(this.itemSize, this.itemSize);
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.data;
                return arrayList == null ? 0 : arrayList.size();
            default:
                ArtistItem artistItem = (ArtistItem) this.data;
                // In mode 1 the count is the size of the artist's artworks list.
                return artistItem == null ? 0 : ((ArrayList) artistItem.artworks).size();
        }
    }

    @Override
    public final Object getItem(int i) {
        // The item is just the boxed position; the actual id stays in data.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                ImageHolder imageHolder2;
                // A recycled view already carries its holder in the tag, so inflation and view
                // lookup happen only when the grid has no view to reuse.
                if (view == null) {
                    view = ((main_sketch) this.host).getLayoutInflater().inflate(R.layout.data_grid_item, viewGroup, false);
                    imageHolder2 = new ImageHolder();
                    imageHolder2.image = (ImageView) view.findViewById(R.id.imgItem);
                    TextView txtNbItem = (TextView) view.findViewById(R.id.txtImgItemStats);
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayoutGridItem);
                    view.setTag(imageHolder2);
                } else {
                    imageHolder2 = (ImageHolder) view.getTag();
                }
                ArrayList arrayList = (ArrayList) this.data;
                imageHolder2.getClass();
                String str = (String) arrayList.get(i);
                // Each bind makes the image an itemSize square and stretches it with FIT_XY, so
                // the thumbnail's aspect ratio is not kept.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemSize, this.itemSize);
                imageHolder2.image.setLayoutParams(layoutParams);
                imageHolder2.image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageView imageView = imageHolder2.image;
                int i2 = main_sketch.STATE;
                main_sketch main_sketch = (main_sketch) this.host;
                main_sketch.getClass();
                File file = ArtAppUtils.ldpiDir;
                String sb = "/" + str + ".jpg";
                File file2 = new File(file, sb);
                StringBuilder sb2 = new StringBuilder("file://");
                sb2.append(file2.toString());
                String sb3 = sb2.toString();
                // Use the cached thumbnail when present, otherwise the remote one.
                if (!file2.exists()) {
                    sb3 = ImageHelper.remoteThumbnailUrl(str);
                }
                // The TypedDelegate built with code 26 and this adapter is passed as the load
                // listener for this cell.
                main_sketch.imageLoader.displayImage(sb3, imageView, main_sketch.thumbnailOptions, new TypedDelegate(26, this));
                break;
            default:
                GridItemViewHolder gridItemViewHolder;
                if (view == null) {
                    view = ((main_dashboard) this.host).getLayoutInflater().inflate(R.layout.data_grid_item, viewGroup, false);
                    gridItemViewHolder = new GridItemViewHolder();
                    gridItemViewHolder.image = (ImageView) view.findViewById(R.id.imgItem);
                    TextView txtNbItem = (TextView) view.findViewById(R.id.txtImgItemStats);
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayoutGridItem);
                    view.setTag(gridItemViewHolder);
                } else {
                    gridItemViewHolder = (GridItemViewHolder) view.getTag();
                }
                ArtistItem artistItem = (ArtistItem) this.data;
                // The position is stored in the holder first and then used to look up the artwork
                // id in the artist's list.
                gridItemViewHolder.position = i;
                String str2 = ((ArtworkInfo) ((ArrayList) artistItem.artworks).get(gridItemViewHolder.position)).id;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.itemSize, this.itemSize);
                gridItemViewHolder.image.setLayoutParams(layoutParams2);
                gridItemViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                // Mode 1 never checks a local cache: the URL is the fixed image base, the artist's
                // folder, "/ldpi/", then the id and ".jpg", so folder x and id 7 end in
                // x/ldpi/7.jpg.
                StringBuilder sb4 = new StringBuilder("https://images.example/data/artists/");
                sb4.append(((Artist) artistItem.artist).folder);
                sb4.append("/ldpi/");
                String sb5 = sb4.toString();
                ImageView imageView2 = gridItemViewHolder.image;
                String sb6 = sb5 + str2 + ".jpg";
                ((main_dashboard) this.host).imageLoader.displayImage(sb6, imageView2, ((main_dashboard) this.host).displayImageOptions);
                break;
        }
        // Returns the reused or newly inflated view right away; in both modes the image arrives
        // later through the loader.
        return view;
    }
}
