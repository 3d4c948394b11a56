package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;

import imageload.ImageRequestBuilder;
import imageload.ImageRequestManager;
import imageload.ImageService;
import imaging.ImageHelper;
import transition.CrossFadeTransition;
import transition.TransitionDefaults;
import transition.TransitionOptions;

import java.io.File;
import java.util.ArrayList;

/**
 * Flag 0 backs the grid of the artwork detail fragment, flag 1 the gallery of the find game.
 */
public final class GalleryAdapter extends BaseAdapter {
    /**
     * Only the flag-1 path reads this, to create new ImageViews; the flag-0 path inflates through
     * the fragment's activity instead.
     */
    public final Context context;
    /**
     * Pixel edge length used by both paths: the fixed image height for flag 0, and both the width
     * and the height of a flag-1 cell.
     */
    public final int itemSize;
    /**
     * Fixed by whichever constructor ran. getCount and getView treat 0 as the detail fragment and
     * any other value as the find game.
     */
    public final int flag;
    /**
     * source is the DetailFragment when flag is 0 and the main_find_game otherwise. Every
     * method casts it according to flag.
     */
    public final Object source;

    /**
     * The density comes from MainApplication.instance, not from the context argument, so the
     * application instance must exist before construction.
     */
    public GalleryAdapter(DetailFragment fragment, MainApplication context) {
        this.flag = 0;
        this.source = fragment;
        this.context = context;
        // 120 dp converted to pixels for the display density. At density 2.0 this is 240 px.
        this.itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0F, MainApplication.instance.getResources().getDisplayMetrics());
    }

    /**
     * Computes the same 120 dp size as the other constructor, so both hosts get cells of equal
     * size.
     */
    public GalleryAdapter(main_find_game findGame, Context context) {
        this.flag = 1;
        this.source = findGame;
        this.context = context;
        this.itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0F, MainApplication.instance.getResources().getDisplayMetrics());
    }

    @Override
    public final int getCount() {
        Object obj = this.source;
        switch (this.flag) {
            case 0:
                ArrayList arrayList = ((DetailFragment) obj).titles;
                return arrayList != null ? arrayList.size() : 0;
            default:
                ArrayList arrayList2 = ((main_find_game) obj).imageNames;
                return arrayList2 != null ? arrayList2.size() : 0;
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parentView) {
        Object obj = this.source;
        int i = this.flag;
        int height = this.itemSize;
        switch (i) {
            case 0:
                ImageHolder2 holder;
                // The layout is inflated only when there is nothing to recycle. A recycled view
                // must come from this branch, because its tag is cast to ImageHolder2 to skip the
                // findViewById calls.
                if (view == null) {
                    view = ((DetailFragment) obj).activity.getLayoutInflater().inflate(R.layout.data_grid_item, parentView, false);
                    holder = new ImageHolder2();
                    holder.image = (ImageView) view.findViewById(R.id.imgItem);
                    TextView txtItemStats = (TextView) view.findViewById(R.id.txtImgItemStats);
                    RelativeLayout layoutItemStats = (RelativeLayout) view.findViewById(R.id.relativeLayoutGridItem);
                    view.setTag(holder);
                } else {
                    holder = (ImageHolder2) view.getTag();
                }
                try {
                    Class<Drawable> cls = Drawable.class;
                    // The title doubles as the file name that ImageHelper.getImageUrl turns into
                    // the model of the request.
                    String fileName = (String) ((DetailFragment) obj).titles.get(position);
                    // The height is fixed to itemSize, and FIT_XY stretches the image to fill it.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height);
                    holder.image.setLayoutParams(params);
                    holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    String imgName = ImageHelper.getImageUrl(fileName);
                    // The image is requested only when the fragment has its database. Otherwise
                    // the holder's ImageView is cleared.
                    if (((DetailFragment) obj).openDatabase()) {
                        // The request is built in this order: scoped to the fragment, model set to
                        // the URL, cross-fade transition, copy, the fragment's
                        // imageRequestOptions, and finally loaded into the holder's ImageView.
                        ImageRequestManager imageRequests = ImageService.with((DetailFragment) obj);
                        ImageRequestBuilder imageRequest = new ImageRequestBuilder(imageRequests.imageService, imageRequests, cls, imageRequests.context);
                        imageRequest.model = imgName;
                        imageRequest.isModelSet = true;
                        TransitionOptions defaultOptions = TransitionDefaults.defaultOptions;
                        ((ImageRequestBuilder) ((ImageRequestBuilder) imageRequest.transition(new CrossFadeTransition())).copy()).apply(((DetailFragment) obj).imageRequestOptions).into(holder.image);
                    } else {
                        // Clearing the drawable keeps a recycled cell from still showing the
                        // previous item's picture.
                        holder.image.setImageDrawable(null);
                    }
                } catch (Exception e) {
                    boolean bool = DetailFragment.fromDeeplink;
                    e.toString();
                    File artistDir = ArtAppUtils.artistsDir;
                }
                return view;
            default:
                ImageView iv;
                if (view == null) {
                    // For flag 1 the cell is the ImageView itself, so a recycled view is cast
                    // straight back to ImageView.
                    iv = new ImageView(this.context);
                } else {
                    iv = (ImageView) view;
                }
                try {
                    String fileName2 = (String) ((main_find_game) obj).imageNames.get(position);
                    File imageFile = new File(ArtAppUtils.ldpiDir, "/" + fileName2 + ".jpg");
                    StringBuilder uriBuff = new StringBuilder("file://");
                    uriBuff.append(imageFile.toString());
                    ((main_find_game) obj).cacheManager.displayImage(uriBuff.toString(), iv, ((main_find_game) obj).displayOptions);
                    // CENTER_CROP fills the square by cropping the longer side of the picture,
                    // unlike the stretched FIT_XY used for flag 0.
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Gallery.LayoutParams params2 = new Gallery.LayoutParams(height, height);
                    iv.setLayoutParams(params2);
                    iv.setBackgroundColor(Color.TRANSPARENT);
                } catch (Exception e2) {
                    int i2 = main_find_game.INITIAL_MODE;
                    e2.toString();
                    File artistDir2 = ArtAppUtils.artistsDir;
                }
                return iv;
        }
    }
}
