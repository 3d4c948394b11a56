/*
 * Feeds a ViewPager with one page per entry in names, each showing an artwork image with its
 * title. The names, subfolders and titles lists are read at the same position, so they must stay
 * aligned. Each page loads a local file under mdpiDir when one exists, or a remote URL otherwise,
 * through the activity's image loader, and wires tap and long-press handlers to its holder. The
 * primary page resizes the pager to its image's measured height.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.view.ScalableImageView;

import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.DashboardLongClickListener;

import java.io.File;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

import images.ImageHelper;

import app.dispatch.TaggedHolder;

public final class SearchPagerAdapter extends PagerAdapter {
	public int currentPosition;
	public ArrayList names;
	public int source;
	public ArrayList subfolders;
	public final main_dashboard dashboard;
	public ArrayList titles;
	public ProgressBar progressBar;

	public SearchPagerAdapter(main_dashboard activity, int sourceType, ArrayList nameList, ArrayList folderList, ArrayList titleList, ProgressBar bar) {
		super();
		// Stays -1 until the pager first sets a primary item.
		currentPosition = -1;
		names = null;
		subfolders = null;
		titles = null;
		progressBar = null;
		dashboard = activity;
		source = -1;
		source = sourceType;
		names = nameList;
		subfolders = folderList;
		titles = titleList;
		progressBar = bar;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int getCount() {
		// With no name list the pager has zero pages.
		ArrayList nameList = this.names;
		if(nameList != null) {
			return nameList.size();
		}
		return 0;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		ArtworkViewHolder holder = new ArtworkViewHolder();
		holder.position = position;
		main_dashboard dr = this.dashboard;
		LayoutInflater inflater = dr.getLayoutInflater();
		View view = (ViewGroup) inflater.inflate(R.layout.data_search_item, container, false);
		ScalableImageView imageView = (ScalableImageView) view.findViewById(R.id.imgSearch);
		holder.image = imageView;
		TextView textView = (TextView) view.findViewById(R.id.txtDataImgSearch);
		holder.label = textView;
		// titles is read at the same position, so it must be at least as long as names.
		String name = (String) names.get(holder.position);
		String category = "";
		int sourceType = source;
		// Source 2 uses the activity's current artist as the folder for every page. Otherwise the
		// subfolder at that position is used, or an empty folder when no list was given.
		if(sourceType == 2) {
			category = dr.currentArtistVar;
		} else {
			ArrayList subfolders = this.subfolders;
			if (subfolders == null) {

			} else {
				category = (String) subfolders.get(holder.position);
			}
		}
		String title = (String) titles.get(holder.position);
		boolean isEmpty = name.equals("");
		// An empty name gives a blank page: it is still added and tagged, but gets no image, title
		// or listeners.
		if(isEmpty == false) {
			AlphaAnimation fade = new AlphaAnimation(1.0f, 0.7f);
			fade.setDuration(5000L);
			holder.label.setText(title);
			holder.label.setVisibility(View.VISIBLE);
			File dir = ArtAppUtils.mdpiDir;
			// The local path is mdpiDir/category/name.jpg; when that file is missing, the image
			// comes from the URL ImageHelper builds from the same folder and name.
			File target = new File(dir, "/" + category + "/" + name + ".jpg");
			String t2 = target.toString();
			String url = "file://" + t2;
			boolean exists = target.exists();
			if(exists == false) {
				url = ImageHelper.buildImageUrl("", category, name);
			}
			com.nostra13.universalimageloader.core.ImageLoader loader = dr.imageLoader;
			loader.displayImage(url, holder.image, dr.displayImageOptions, new TaggedHolder(this, holder, 15));
			ScalableImageView view2 = holder.image;
			View.OnClickListener clickListener = new androidx.appcompat.widget.c_2(this, 6, holder);
			view2.setOnClickListener(clickListener);
			ScalableImageView view3 = holder.image;
			DashboardLongClickListener longClickListener = new DashboardLongClickListener(this, 2, holder);
			view3.setOnLongClickListener(longClickListener);

		}
		// Index 0 puts the page first among the container's children; the same view is returned so
		// isViewFromObject can match it by identity.
		container.addView(view, 0);
		view.setTag(holder);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return object == view;
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		currentPosition = position;
		// The holder comes from the tag set in instantiateItem, which every page has, blank or
		// not.
		ArtworkViewHolder holder = (ArtworkViewHolder) ((View) object).getTag();
		ViewPager pager = (ViewPager) container;
		holder.image.getMeasuredWidth();
		int height = holder.image.getMeasuredHeight();
		// Sets the pager's height to the current image's measured height, at least 1 px so an
		// image not yet measured does not collapse it to zero.
		ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(height, 1));
		pager.setLayoutParams(params);
	}
}
