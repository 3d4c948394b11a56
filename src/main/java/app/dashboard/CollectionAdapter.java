/*
 * Lists saved collections, each row showing a title, an item count and a thumbnail picked at
 * random from the collection's artwork ids. The thumbnail comes from the local low-resolution file
 * when it exists, and otherwise from ImageHelper.imageSource. Type "add" shows an add button on
 * each row. Every bind attaches long-click, click and button listeners that get this adapter and
 * the row holder. One LayoutParams object is shared by all rows.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.DashboardLongClickListener;
import com.velvoria.cynoren.CollectionClickListener;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import imaging.ImageHelper;
import store.SaveList;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public final class CollectionAdapter extends BaseAdapter {
	public final main_dashboard dashboard;
	public final LayoutInflater inflater;
    public final ArrayList items;
    public final int size;
    public String type;
    public boolean addMode;
    public RelativeLayout.LayoutParams params;
    
	public CollectionAdapter(main_dashboard main_dashboard, Context context, ArrayList l, String c) {
		this.dashboard = main_dashboard;
		this.items = l;
		// Base value given, together with the display width, to computeSpacing to get each
		// thumbnail's side in pixels.
		this.size = 100;
		this.type = "";
		this.addMode = false;
		this.params = null;
		this.inflater = LayoutInflater.from(context);
		int viewSize = ArtAppUtils.computeSpacing(size, dashboard.displayWidth);
		this.params = new RelativeLayout.LayoutParams(viewSize, viewSize);
		this.type = c;
		// c must not be null, and only the exact string "add" turns on addMode.
		if (this.type.equals("add")) {
			this.addMode = true;
		}
	}
	
	@Override
	public final int getCount() {
		return (this.items != null) ? this.items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		CollectionViewHolder holder = null;
		if (convertView == null) {
			v = this.inflater.inflate(R.layout.data_item_collection, parent, false);
			holder = new CollectionViewHolder();
			holder.image = (ImageView) v.findViewById(R.id.imgTitreRes);
			holder.title = (TextView) v.findViewById(R.id.titreRes);
			holder.info = (TextView) v.findViewById(R.id.infoRes);
			holder.button = (Button) v.findViewById(R.id.btnAddToCollection);
			RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutCollection);
			// Visibility is set only when a view is inflated; addMode does not change after
			// construction, so reused views keep the right state.
			if (this.addMode) {
				holder.button.setVisibility(View.VISIBLE);
			}
			// Multiplying by light grey slightly darkens the button's background drawable.
			holder.button.getBackground().setColorFilter(0xFFDDDDDD, android.graphics.PorterDuff.Mode.MULTIPLY);
			v.setTag(holder);
		}
		else {
			v = convertView;
			holder = (CollectionViewHolder) v.getTag();
		}
		holder.position = position;
		holder.title.setText((CharSequence)((SaveList)this.items.get(position)).title);
		int items_count = ((SaveList)this.items.get(position)).ids.size();
		String artwork_words = " artworks";
		// A count of 1 shows "1 artwork", while 3 or 0 show "3 artworks" and "0 artworks".
		if (items_count == 1) {
			artwork_words = " artwork";
		}
		holder.info.setText((CharSequence) (String.valueOf(items_count) + artwork_words));
		Random rand = new Random();
		int num = rand.nextInt(1000);
		// nextInt(1000) taken modulo the id count picks the index, so a collection needs at least
		// one id, since modulo zero throws. With 4 ids, a draw of 997 gives index 1.
		num %= ((SaveList)this.items.get(position)).ids.size();
		String imageName = (String)((SaveList)this.items.get(position)).ids.get(num);
		// The leading "/" still resolves inside ldpiDir: id "x" gives ldpiDir/x.jpg.
		File imageFile = new File(ArtAppUtils.ldpiDir, "/" + imageName + ".jpg");
		String imgSrc = "file://" + imageFile.toString();
		if (imageFile.exists() == false) {
			imgSrc = ImageHelper.imageSource(imageName);
		}
		// The shared params object is resized on every bind. Its inputs do not change, so every
		// row gets the same square.
		int column_size = ArtAppUtils.computeSpacing(this.size, dashboard.displayWidth);
		this.params.width = column_size;
		this.params.height = column_size;
		holder.image.setLayoutParams((RelativeLayout.LayoutParams) this.params);
		dashboard.imageLoader.displayImage(imgSrc, holder.image, dashboard.displayImageOptions);
		// Listeners are recreated on each bind so they refer to the holder's current position.
		v.setOnLongClickListener(new DashboardLongClickListener(this, 1, holder));
		v.setOnClickListener(new CollectionClickListener(this, holder));
		holder.button.setOnClickListener(new c_2(this, 5, holder));
		return v;
	}
}
