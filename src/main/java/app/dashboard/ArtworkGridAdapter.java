/*
 * Backs a grid of square artwork thumbnails from a list of artwork names. The side length
 * itemWidth is computed once from tablet mode and display density. Each bound cell is sized to
 * that square and loads name.jpg from the low-resolution directory through the dashboard's image
 * loader, with a MultiHandler (kind 17) callback. Views are reused through a GridItemViewHolder
 * stored in each view's tag.
 */
package app.dashboard;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dispatch.MultiHandler;
import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;

import java.io.File;
import java.util.ArrayList;

public final class ArtworkGridAdapter extends BaseAdapter {
	public final main_dashboard dashboard;
	public final ArrayList items;
	public final int itemWidth;
	public int selected;

	public ArtworkGridAdapter(main_dashboard main_dashboard, ArrayList items, int selected) {
		this.selected = -1;
		this.dashboard = main_dashboard;
		this.selected = selected;
		this.items = items;
		// Cell side in dp converted to pixels: 200 dp on tablets and 120 dp otherwise. At density
		// 2.0, 120 dp is 240 px.
		this.itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (dashboard.isTablet ? 200 : 120), MainApplication.instance.getResources().getDisplayMetrics());
		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.itemWidth);
	}

	@Override
	public final int getCount() {
		// A null list counts as an empty grid.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(final int pos) {
		// Returns the position itself, not the artwork name.
		return pos;
	}

	@Override
	public final long getItemId(final int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View itemView, ViewGroup parent) {
		GridItemViewHolder viewHolder;
		// A view is inflated only when none is passed in for reuse. The holder is stored in the
		// tag so later binds reach the image view without findViewById.
		if (itemView == null) {
			itemView = dashboard.getLayoutInflater().inflate(R.layout.data_grid_item, parent, false);
			viewHolder = new GridItemViewHolder();
			viewHolder.image = (ImageView) itemView.findViewById(R.id.imgItem);
			TextView txtRating = (TextView) itemView.findViewById(R.id.txtImgItemStats);
			RelativeLayout rl_gr = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutGridItem);
			itemView.setTag((Object)viewHolder);
		}
		else {
			viewHolder = (GridItemViewHolder) itemView.getTag();
		}
		// The position is rewritten on every bind because a reused holder may have shown another
		// cell.
		viewHolder.position = pos;
		// Items must be Strings, or this cast throws.
		String artworkName = (String) this.items.get(pos);
		// Each bind builds fresh itemWidth × itemWidth params, and FIT_XY stretches the image to
		// fill that square.
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.itemWidth, this.itemWidth);
		viewHolder.image.setLayoutParams((ViewGroup.LayoutParams) params);
		viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		File imageFile = new File(ArtAppUtils.ldpiDir, artworkName + ".jpg");
		dashboard.imageLoader.displayImage("file://" + imageFile.toString(), viewHolder.image, this.dashboard.displayImageOptions, new MultiHandler(this, viewHolder, 17));
		return itemView;
	}
}
