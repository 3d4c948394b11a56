/*
 * Loads dashboard data from the local artwork database and from ranked-title lookups on a
 * background thread, then binds it to the dashboard's galleries, pagers and palette bar on the UI
 * thread. The first parameter picks one of four request types. doInBackground fills this task's
 * fields or the dashboard's own lists for that type and returns 0, -1 or -2, and onPostExecute
 * publishes results to the dashboard only when the result is 0. The artist name list is reloaded
 * first whenever the dashboard flags it or has none, and onPreExecute captures the search box
 * text, which a second parameter overrides.
 */
package app.dashboard;

import app.database.CynorenDatabase;
import app.ui.ExtensionFilter;
import app.ui.ImagePagerAdapter;
import app.ui.ResultActionListener;
import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.viewpagerindicator.UnderlinePageIndicator;
import palette.PaletteColors;
import search.ImageHelper;
import store.SaveList;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Raw AsyncTask types. Callers pass a String[] whose first element is the request type and whose
 * optional second element is the search input or featured-artist argument.
 */
public final class DashboardLoadTask extends AsyncTask
{
	/**
	 * The task reads this dashboard's limits, preferences and flags and writes results into it,
	 * from both the background step and the UI-thread callbacks.
	 */
	public final main_dashboard dashboard;
	/**
	 * Set in doInBackground and read again by the progress and post-execute callbacks, so the
	 * branch chosen in the background decides which views get updated.
	 */
	public String requestType = "";
	public String argument = null;
	/**
	 * Raw search text kept for dashboard.searchQuery. The search branch shadows it with a
	 * normalized local copy.
	 */
	public String query = "";
	/**
	 * Names and vars are added together, one entry each per usable cursor row, so both lists keep
	 * the same size and order.
	 */
	public ArrayList artistNames = null;
	public ArrayList artistVars = null;
	/**
	 * True only when this run read at least one artist row. It tells onPostExecute to replace the
	 * dashboard's artist arrays.
	 */
	public boolean hasArtists = false;
	/**
	 * The three search lists are parallel: index i of each describes the same artwork. If this
	 * list is already non-null after the keyword branches, a saved collection supplied the results
	 * and the database query is skipped.
	 */
	public ArrayList searchTitleVars = null;
	public ArrayList searchArtistVars = null;
	public ArrayList searchLabels = null;
	/**
	 * Frequency lists are parallel to frequencyNames, with one slot per frequent search and null
	 * slots where the artwork lookup found no row.
	 */
	public ArrayList frequencyTitleVars = null;
	public ArrayList frequencyArtists = null;
	public ArrayList frequencyTitles = null;
	public ArrayList frequencyLabels = null;
	public ArrayList frequencyNames = null;
	/**
	 * Set in onPreExecute from the search box and replaced by the second parameter when one is
	 * given.
	 */
	public String searchInput = "";
	
	public DashboardLoadTask(main_dashboard dashboard)
	{
		//constructor
		this.dashboard = dashboard;
	}
	
	@Override
	public final Object doInBackground(Object... params)
	{
		// The varargs array is cast as a whole, so execute must be called with a String[]; an
		// Object[] that merely holds strings would throw here.
		String[] parameters = (String[]) params;
		requestType = parameters[0];
		// The second parameter serves both as search input and as the featured-artist argument.
		if (parameters.length >= 2) {
			searchInput = parameters[1];
			argument = searchInput;			
		}
		// Progress value 0 makes onProgressUpdate show the progress bar for this request type on
		// the UI thread.
		dashboard.setProgress(0);
		publishProgress(new Integer[] {0});
		boolean success = true;

		// -2 is returned when the database check fails. Nothing else runs, and onPostExecute
		// publishes nothing because only 0 publishes.
		if (!main_dashboard.ensureDatabaseOpen(dashboard)) {
			return -2L;
		}

        // These settings are written into the options object the dashboard holds, so later decodes
        // that use it return full pixels in RGB_565, dithered and unscaled.
        BitmapFactory.Options options = dashboard.bitmapOptions;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inScaled = false;
		
		//query all artist from DB;
		if ((dashboard.reloadArtists) || (dashboard.artistVars == null)) {
			// The flag is cleared before the query runs, so an empty or failed query does not set
			// it back.
			dashboard.reloadArtists = false;
			String[] requestedColumns = {"artist_var", "artist"};
			Cursor cursor = CynorenDatabase.queryArtists(null, "artist", requestedColumns);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						artistNames = new ArrayList();
						artistVars = new ArrayList();
						hasArtists = true;
						do {
							// Column indexes are looked up for each row, and a row is skipped
							// unless both columns exist.
							int ndx_var = cursor.getColumnIndex("artist_var");
							int ndx = cursor.getColumnIndex("artist");
							String _var, name;
							if ((ndx_var != -1) && (ndx != -1)) {
								_var = cursor.getString(ndx_var);
								name = cursor.getString(ndx);
								artistNames.add(name);
								artistVars.add(_var);
							}
							
						} while (cursor.moveToNext());
					}
				}
				// Clean up database operations.
				cursor.close();
			}
		}
		
		// Search request. Each keyword branch below sets the selection and order for one later
		// artwork query, and a null selection is passed through to that query unchanged.
		if (requestType.equals("dashboard_featured_search")) {
			this.query = searchInput;
			// The local query shadows the field: matching uses the normalized string, while the
			// field keeps the raw input for display.
			String query = ArtAppUtils.normalizeSeparators(searchInput);
			Matcher colorHashMatcher = null;
			// A colour is '#' followed by exactly six hex digits, found anywhere in the query.
			Pattern hexPattern = Pattern.compile("(#[A-Fa-f0-9]{6})");
			if (hexPattern != null && query != null) {
				colorHashMatcher = hexPattern.matcher(query);
			}
			String selection = "";
			// random() shuffles rows unless a ranked branch replaces it with a rank-ordered case
			// expression.
			String order = "random()";
			if (!TextUtils.isEmpty(query)) {
				// Branches are tested in order with contains, so the first matching keyword wins.
				// For example, "featured #ff0000" takes the featured branch, not the colour
				// branch.
				if (query.contains("bookmark")) {
					selection = "bookmarked="+1;
				}
				else if (query.contains("recents")) {
					// History is a '#'-separated list of title vars. "a#b" yields title_var='a' OR
					// title_var='b', with each value quoted by sqlEscapeString. An empty history
					// leaves the selection empty.
					String recentVar = dashboard.sharedPrefs.getString("list_history", "");
					if (!recentVar.equals("")) {
						String[] ids = recentVar.split("#");
						int count = ids.length; 
						if (count>0) {
							selection = "title_var="+DatabaseUtils.sqlEscapeString(ids[0]);
							for (int i=1; i<count; i++) {
								selection += " OR title_var=" + DatabaseUtils.sqlEscapeString(ids[i]);
							}
						}
					}
				}
				else if (query.contains("collection:")) {
					// Only files accepted by the filter are read. In the replacement string the
					// escaped space stands for a plain space, so "collection:my#set" becomes "my
					// set" and is compared with each saved list's title.
					File[] fileList = ArtAppUtils.collectionDir.listFiles(new ExtensionFilter(2, this));
					if (fileList != null) {
						query = query.replaceAll("collection:", "").replaceAll("#", "\\ ");
						for (File file : fileList) {
							SaveList item = new SaveList();
							item.load(file.toString());
							String collectionName = item.title;
							// The first collection whose title matches supplies all three search
							// lists. With no match they stay null, and the query below runs with a
							// null selection.
							if (collectionName.equals(query)) {
								searchTitleVars = item.ids;
								searchArtistVars = item.names;
								searchLabels = item.fullNames;
								break;
							}
						}
					}
					// The selection is null here whether or not a collection matched.
					selection = null;
				}
				else if (query.contains("popular"))
				{
					// Up to 100 ranked titles are fetched, and the part of each entry before its
					// first '#' is the title var.
					String range = "popular_weekly";
					
					ArrayList<String> uriList = ImageHelper.fetchRankedTitles(range, 100, "", null, "");
					boolean status = false;
					int count = 0;
					if (uriList != null) {
						count = uriList.size();
						status = (count > 0); 
					}
					// No ranked titles gives a null selection for the query below.
					if (!status) {
						selection = null;
					} else {
						// query var
						String[] uriInfo = uriList.get(0).split("#");
						String titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
						selection = "title_var in ("+titleVar;
						String orderString = "case title_var when "+titleVar+" then " + String.valueOf(1);
						
						for (int i=1; i<count; i++) {						
							uriInfo = uriList.get(i).split("#");
							titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
							selection += (","+titleVar);
							orderString += (" when "+titleVar+" then " + String.valueOf(i+1) + "");
						}
						selection += ")";
						order = orderString + " end";
					}
				}
				else if(query.contains("featured"))
				{
					// Same construction as the popular branch, over a different ranking range.
					String range = "promoted_by_user_weekly";
					ArrayList<String> uriList = ImageHelper.fetchRankedTitles(range, 100, "", null, "");
					boolean status = false;
					int count = 0;
					if (uriList != null) {
						count = uriList.size();
						status = (count > 0); 
					}
					if (!status) {
						selection = null;
					} else {
						// query var
						String[] uriInfo = uriList.get(0).split("#");
						String titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
						selection = "title_var in ("+titleVar;
						String orderString = "case title_var when "+titleVar+" then " + String.valueOf(1);

						for (int i=1; i<count; i++) {	
							uriInfo = uriList.get(i).split("#");
							titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
							selection += (","+titleVar);
							orderString += (" when "+titleVar+" then " + String.valueOf(i+1) + "");
						}
						selection += ")";
						order = orderString + " end";
					}
				}
				else if ((colorHashMatcher != null) && (colorHashMatcher.find())) //fetch by color
				{ 
					int[] hexColor = ArtAppUtils.parseHexColor(colorHashMatcher.group(1));
					ArrayList<String> uriList = null;
					if (hexColor != null) {
						String domain = "palette";
						// Colour results use the dashboard's search limit instead of the fixed
						// 100.
						uriList = ImageHelper.fetchRankedTitles(domain, dashboard.searchLimit, "palette", hexColor, ""); 
					}
					boolean status = false;
					int count = 0;
					if (uriList != null) {
						count = uriList.size();
						status = (count > 0); 
					}
					if (!status) {
						selection = null;
					} else {
						// query var
						String[] uriInfo = uriList.get(0).split("#");
						String titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
						selection = "title_var in ("+titleVar;
						String orderString = "case title_var when "+titleVar+" then " + String.valueOf(1);

						for (int i=1; i<count; i++) {						
							uriInfo = uriList.get(i).split("#");
							titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
							selection += (","+titleVar);
							orderString += (" when "+titleVar+" then " + String.valueOf(i+1) + "");
						}
						selection += ")";
						order = orderString + " end";
					}
				}
				else if (query.contains("realtime")) // fetch by realtime
				{
					// Same IN list and rank order as above, over the realtime ranking.
					String domain = "realtime";
					ArrayList<String> uriList = ImageHelper.fetchRankedTitles(domain, 100, "", null, "");
					boolean status = false;
					int count = 0;
					if (uriList != null) {
						count = uriList.size();
						status = (count > 0); 
					}
					if (!status) {
						selection = null;
					} else {
						// query var
						String[] uriInfo = uriList.get(0).split("#");
						String titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
						selection = "title_var in ("+titleVar;
						String orderString = "case title_var when "+titleVar+" then " + String.valueOf(1);

						for (int i=1; i<count; i++) {						
							uriInfo = uriList.get(i).split("#");
							titleVar = DatabaseUtils.sqlEscapeString(uriInfo[0]);
							selection += (","+titleVar);
							orderString += (" when "+titleVar+" then " + String.valueOf(i+1) + "");
						}
						selection += ")";
						order = orderString + " end";
					}
				}
				else // fetch by keywords
				{ 
					// Any other text becomes a keyword selection, and a null result gives a null
					// selection.
					String query_string = ImageHelper.buildKeywordSelection(query);
					boolean status = (query_string != null);
					if (!status) {
						selection = null;
					} else {
						selection = query_string;
					}
				}
			}
		
			// The selection is recorded on the dashboard before any query runs, even when it is
			// null.
			dashboard.searchSelection = selection;
			// Skipped when a collection already filled the lists.
			if (searchTitleVars == null)
			{
				searchTitleVars = new ArrayList();
				searchArtistVars = new ArrayList();	
				searchLabels = new ArrayList();
				Cursor cursor = null;

				try {
					String[] requestedColumns = {"title", "data_creation", "data_creation_year", "title_var", "artist_var"};
					// Rows are capped at the dashboard's search limit and sorted by the chosen
					// order.
					cursor = CynorenDatabase.queryArtworks(requestedColumns, selection, order, dashboard.searchLimit);
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							// Unlike the artist loop, column indexes are looked up once and reused
							// for every row.
							int ndx_var = cursor.getColumnIndex("title_var");
							int ndx = cursor.getColumnIndex("title");
							int ndx_var_2 = cursor.getColumnIndex("artist_var");
							cursor.getColumnIndex("data_creation_year");
							int ndx_date_2 = cursor.getColumnIndex("data_creation");
							String _var = "", _var_2="", name="", _date_2="";
							
							do {
								name = cursor.getString(ndx);
								_date_2 = cursor.getString(ndx_date_2);
								// The label is the title cut to 90 characters plus an ellipsis,
								// then " ~" and the creation date unless that is "?", then ", "
								// and the artist var if non-empty. For example: "Dawn ~1872,
								// a_var".
								if (name.length()>90) {name = name.substring(0, 90)+"…";}
								if (!_date_2.equals("?")) name += (" ~"+_date_2);
								// obtain vars
								_var = cursor.getString(ndx_var);
								_var_2 = cursor.getString(ndx_var_2);
								if (!_var_2.equals("")) {
									name += (", "+_var_2);
								}
								
								//update UI list
								searchTitleVars.add(_var);
								searchArtistVars.add(_var_2);
								searchLabels.add(name);
							} while (cursor.moveToNext());
						}
						// Clean up database operations.
						cursor.close();
					}
				} catch (Exception e) {
					// An exception here ends the row loop. The cursor is closed and the result
					// is failure.
					if (cursor != null) cursor.close();
					// Failure makes onPostExecute skip publishing the search lists.
					success = false;
					e.toString();
					File path = ArtAppUtils.artistsDir;
				}
			}
		} else if ("featured_artist".equals(requestType)) {
			
			boolean status = true;
			// Featured artist request. An empty or missing argument goes straight to the database
			// fallback.
			if ((argument == null) || (argument.equals(""))) {
				status = false;
			} else {
				// The argument must be exactly "artistName#artistVar". Any other shape, or an
				// empty argument, falls back to the first featured artist from the database.
				String[] info = argument.split("#");
				// "Name#var" sets both fields. "Name" or "a#b#c" falls back to the database.
				if (info.length == 2) {
					dashboard.featuredArtistName = info[0];
					dashboard.featuredArtistVar = info[1];
				} else { status = false; }
			}
			if (!status) {
				String[] requestedColumns = {"artist_var", "artist"};
				// The fallback takes the first row of a random-artist query. status becomes true
				// only if a row was read.
				Cursor cursor = CynorenDatabase.queryRandomArtist(null, requestedColumns);
				if (cursor != null) {
					if (cursor.getCount() > 0) {
						// get the 1st entry
						if (cursor.moveToFirst()) {
							int ndx = cursor.getColumnIndex("artist_var");
							if (ndx>=0) {
								dashboard.featuredArtistVar = cursor.getString(ndx);
							}
							ndx = cursor.getColumnIndex("artist");
							if (ndx>=0) {
								dashboard.featuredArtistName = cursor.getString(ndx);
							}
							status = true;
						}
					}
					// Clean up database operations.
					cursor.close();
				}
				
			}
			
			// The artworks query runs for whichever artist was chosen. The three dashboard lists
			// are replaced even if it returns no rows.
			if (status) { // DB has item
				// get all the image list for the 1st entry above
				String selection = "artist_var=" + DatabaseUtils.sqlEscapeString(dashboard.featuredArtistVar);
				dashboard.featuredArtistTitleVars = new ArrayList();
				dashboard.featuredArtistLabels = new ArrayList();
				dashboard.featuredArtistExtras = new ArrayList();
				String order = "random()"; 
				String[] requestedColumns = {"_id", "bookmarked", "title", "data_creation", "data_creation_year", "title_var", "artist_var"};
				// Up to featuredLimit rows, in random order.
				Cursor cursor = CynorenDatabase.queryArtworks(requestedColumns, selection, order, dashboard.featuredLimit);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int ndx_var = cursor.getColumnIndex("title_var");
						int ndx_name = cursor.getColumnIndex("title");
						int ndx_date = cursor.getColumnIndex("data_creation_year");
						String _var = "", name = "", _date = "";
						
						do {
							name = cursor.getString(ndx_name);
							_date = cursor.getString(ndx_date);
							// The label is the title cut to 60 characters plus an ellipsis, then "
							// ~" and the creation year.
							if (name.length()>60) {name = name.substring(0, 60)+"…";}
							name =  name.concat((" ~"+_date));

							// obtain vars
							_var = cursor.getString(ndx_var);
							
							//update UI list
							dashboard.featuredArtistLabels.add(name);
							dashboard.featuredArtistTitleVars.add(_var);
							// Extras hold an empty string per row so they stay parallel with the
							// labels and vars.
							dashboard.featuredArtistExtras.add("");
							
						} while (cursor.moveToNext());
					}
					// Clean up database operations.
					cursor.close();
					Random rand = new Random();
					int max_range = dashboard.featuredArtistTitleVars.size();
					// set current display
					if (max_range > 0) {
						// The index falls in [0, max_range). With 7 rows, a draw of 9999 gives
						// 9999 % 7 = 3. onPostExecute reads this index to show the matching label.
						int ndx = (rand.nextInt(10000)) % max_range;
						dashboard.featuredArtistIndex = ndx;
						String _var_2 = (String) dashboard.featuredArtistTitleVars.get(ndx);
						// currentArtistVar follows the featured artist only when at least one
						// artwork row was read.
						dashboard.currentArtistVar = dashboard.featuredArtistVar;
						
					}
					
				}
			} else {
				// No artist from either the argument or the database gives failure.
				success = false;
			}
		} else if ("featured_artworks".equals(requestType)) {
			// Featured artworks request: random artworks from all artists. The four dashboard
			// lists are replaced before the query.
			dashboard.featuredArtworkTitleVars = new ArrayList();
			dashboard.featuredArtworkLabels = new ArrayList();
			dashboard.featuredArtworkExtras = new ArrayList();
			dashboard.featuredArtworkArtistVars = new ArrayList();
			String order = "random()"; 
			String selection = null;
			String[] requestedColumns = {"_id", "bookmarked", "title", "data_creation", "data_creation_year", "title_var", "artist_var"};
			// The limit is 1.5 times the featured limit, truncated: 10 gives 15, and 7 gives 10.
			Cursor cursor = CynorenDatabase.queryArtworks(requestedColumns, selection, order, (int) (dashboard.featuredLimit*1.5));
			// Unlike the featured-artist branch, a null cursor or a result with no rows counts as
			// failure.
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int ndx_var = cursor.getColumnIndex("title_var");
					int ndx_name = cursor.getColumnIndex("title");
					int ndx_artist_var = cursor.getColumnIndex("artist_var");
					int ndx_date = cursor.getColumnIndex("data_creation_year");
					String _var = "", name = "", _date = "", _artist_var = "";
					
					do {
						name = cursor.getString(ndx_name);
						_artist_var = cursor.getString(ndx_artist_var);
						_date = cursor.getString(ndx_date);
						if (name.length()>60) {name = name.substring(0, 60)+"…";}
						// The label is the title cut to 60 characters, then ", " plus the artist
						// var, then " ~" plus the year.
						name += (", "+_artist_var);
						name += (" ~" + _date);

						// obtain vars
						_var = cursor.getString(ndx_var);
						
						//update UI list
						dashboard.featuredArtworkLabels.add(name);
						dashboard.featuredArtworkTitleVars.add(_var);
						dashboard.featuredArtworkArtistVars.add(_artist_var);
						dashboard.featuredArtworkExtras.add("");
						
					} while (cursor.moveToNext());
				} else { success = false; }
				// Clean up database operations.
				cursor.close();
			} else { success = false; }
		} else if ("dashboard_featured_frequency".equals(requestType)) {
			// Frequency request. In each entry, element 0 is a display name and element 1 is a
			// title var.
			ArrayList<ArrayList<String>> objects = ImageHelper.fetchFrequentSearches();
			if (objects == null) { //unable to fetch frequently searched items.
				success = false;
			} else {
				frequencyTitleVars = new ArrayList();
				frequencyArtists = new ArrayList();
				frequencyTitles = new ArrayList();
				frequencyLabels = new ArrayList();
				ArrayList nameNormalized = new ArrayList();
				frequencyNames = new ArrayList();
				// Each frequent search costs one single-row artwork lookup by its title var.
				for (int i=0; i<objects.size(); i++) {									
					frequencyNames.add(objects.get(i).get(0));
					String _var = objects.get(i).get(1);
					String selection = "title_var" + "="+DatabaseUtils.sqlEscapeString(_var);
					boolean status = true;
					String[] requestedColumns = {"_id", "bookmarked", "title", "data_creation", "data_creation_year", "title_var", "artist_var"};
					Cursor cursor = CynorenDatabase.queryArtworks(requestedColumns, selection, null, 1);
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							int ndx_var = cursor.getColumnIndex("title_var");
							int ndx_name = cursor.getColumnIndex("title");
							int ndx_artist_var = cursor.getColumnIndex("artist_var");
							int ndx_date = cursor.getColumnIndex("data_creation_year");
							String v="", t = "", l = "", a = "", b="";
							do {
								t = cursor.getString(ndx_name);
								a = cursor.getString(ndx_artist_var);
								b = cursor.getString(ndx_date);
								if (t.length()>60) {t = t.substring(0, 60)+"…";}
								l = t + ", "+a;
								l += " ~" + b;
	
								// obtain vars
								v = cursor.getString(ndx_var);
								
								//update UI list
								frequencyTitleVars.add(v);
								frequencyTitles.add(t);
								frequencyArtists.add(a);
								frequencyLabels.add(l);
								
							} while (cursor.moveToNext());
						} else { status = false; }
						// Clean up database operations.
						cursor.close();
					} else { status = false; }
					// A missing artwork adds null to each list so that index i still matches
					// frequencyNames.get(i).
					if (!status) {
						frequencyTitleVars.add(null);
						frequencyTitles.add(null);
						frequencyArtists.add(null);
						frequencyLabels.add(null);
					}
				}
			}
		} else {
			// Unknown request types fail and publish nothing.
			success = false;
		}
		
		// 0 means success and -1 means failure; -2 was returned earlier when the database check
		// failed.
		return success?(long)0:(long)-1;
	}
			    
	@Override
	public final void onPreExecute()
	{
		// Runs on the UI thread before doInBackground, which replaces this value when a second
		// parameter is given.
		searchInput = dashboard.searchEditText.getText().toString();
	}
	
	@Override
	public final void onProgressUpdate(Object[] values)
	{
		Integer[] vals = (Integer[]) values;
		// Only the initial 0 update is handled. The frequency request has no progress bar here and
		// falls through to the return.
		if (vals[0] == 0) 
		{
			if ("featured_artist".equals(requestType)) 
			{
				dashboard.featuredArtistProgressBar.setVisibility(View.VISIBLE);
			} 
			else if ("featured_artworks".equals(requestType)) 
			{
				dashboard.featuredArtworksProgressBar.setVisibility(View.VISIBLE);
			} 
			else if ("dashboard_featured_search".equals(requestType)) 
			{
				dashboard.featuredSearchProgressBar.setVisibility(View.VISIBLE);
			} else { return; } // Unknown request... just exit
		}	
	}
	
	@Override
	public final void onPostExecute(Object result)
	{
		Long longResult = (Long)result;
		// The bar is hidden for these three request types whatever the result.
		if (requestType.equals("featured_artist")) 
		{
			dashboard.featuredArtistProgressBar.setVisibility(View.GONE);
		}
		else if (requestType.equals("featured_artworks")) 
		{
			dashboard.featuredArtworksProgressBar.setVisibility(View.GONE);
		}
		else if (requestType.equals("dashboard_featured_search")) 
		{
			dashboard.featuredSearchProgressBar.setVisibility(View.GONE);
		}
		
		// A pending refresh runs before the result check, so it also happens on failure.
		if (dashboard.refreshPending) 
		{
			dashboard.refreshPending = false;
			dashboard.refreshLivingArtists("");
		}
		// Nothing below is published unless doInBackground returned 0.
		if (longResult == 0) 
		{ 
			if (hasArtists) 
			{
				// Both arrays are sized by the name list, which matches the var list because the
				// two were filled together.
				dashboard.artistNames = (String[]) artistNames.toArray(new String[artistNames.size()]);
				dashboard.artistVars = (String[]) artistVars.toArray(new String[artistNames.size()]);			
			}

			if (requestType.equals("dashboard_featured_frequency")) 
			{
				dashboard.frequencyTitleVars = frequencyTitleVars;
				dashboard.frequencyArtists = frequencyArtists;
				dashboard.frequencyLabels = frequencyLabels;
				dashboard.frequencyNames = frequencyNames;
				// A fresh adapter is built over the lists just published, then wired to the pager,
				// the title strip and the underline indicator, and the pager starts at page 0.
				dashboard.frequencyPagerAdapter = new ImagePagerAdapter(dashboard); 
				dashboard.frequencyPagerAdapter.notifyDataSetChanged();
				dashboard.frequencyPager.setAdapter(dashboard.frequencyPagerAdapter);		
				dashboard.frequencyPager.setOnPageChangeListener(dashboard.frequencyAdapter);
				dashboard.frequencyTitleStrip.setBackgroundColor(dashboard.themeColor);
				dashboard.frequencyTitleStrip.setTextColor(Color.WHITE);
				UnderlinePageIndicator mIndicator = (UnderlinePageIndicator) dashboard.findViewById(R.id.vpPageIndicatorFrequency);
				mIndicator.setViewPager(dashboard.frequencyPager);
				mIndicator.setFades(true);
				mIndicator.setVisibility(View.VISIBLE);
				dashboard.frequencyPager.setCurrentItem(0);
				dashboard.frequencyLayout.setVisibility(View.VISIBLE);
			}
			else if (requestType.equals("dashboard_featured_search")) 
			{
				// An empty or missing result leaves the dashboard's previous search lists and
				// views as they were, though the background colour is still applied below.
				if ((searchTitleVars != null) && (searchTitleVars.size() > 0)) 
				{
					dashboard.searchTitleVars = searchTitleVars;
					dashboard.searchArtistVars = searchArtistVars;
					dashboard.searchLabels = searchLabels;
					dashboard.searchQuery = query;
					// randomize image
					ArtworkGridAdapter adapter = new ArtworkGridAdapter(dashboard, dashboard.searchTitleVars, 1);
					dashboard.featuredSearchAdapter = adapter;
					dashboard.featuredSearchGallery.setAdapter(dashboard.featuredSearchAdapter);
					dashboard.featuredSearchAdapter.notifyDataSetChanged();
					
					dashboard.imageMap = new HashMap();
					int lower = 0;
					// pick a random item;
					Random rand = new Random();
					int ndx = lower;
					int range = 0;
					if (dashboard.searchTitleVars != null) {
						range = dashboard.searchTitleVars.size();
						// range is at least 1 here because the list size was checked above, so
						// nextInt returns a value from 0 to range-1.
						ndx = rand.nextInt(range);
						if (ndx >= 0 && ndx < dashboard.searchTitleVars.size()) {
						} else {ndx = 0;}
					}
					dashboard.featuredSearchGallery.setSelection(ndx);
					
					// Two image tasks are started in parallel for this request type, with first
					// arguments 0 and 1.
					ArtAppUtils.executeParallel(new FeaturedImageTask(dashboard, 0, 0), new String[] { requestType });
					ArtAppUtils.executeParallel(new FeaturedImageTask(dashboard, 1, 0), new String[] { requestType });
					dashboard.searchLayout.setVisibility(View.VISIBLE);
					dashboard.featuredSearchGallery.setVisibility(View.VISIBLE);
					// The label fades from full to 70% alpha over one second and is set invisible
					// once the animation starts.
					Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.7f);
					fadeOutAnimation.setDuration(1000);
					String img_txt = (String) dashboard.searchLabels.get(ndx);
					dashboard.featuredSearchGalleryText.setText(img_txt);
					dashboard.featuredSearchGalleryText.setVisibility(View.VISIBLE);
					dashboard.featuredSearchGalleryText.startAnimation(fadeOutAnimation);
					dashboard.featuredSearchGalleryText.setVisibility(View.INVISIBLE);
					
					// The pager is built over the same three parallel lists and opened at the
					// randomly chosen index, matching the gallery selection.
					dashboard.searchPagerAdapter = new SearchPagerAdapter(dashboard, 1, dashboard.searchTitleVars, dashboard.searchArtistVars, dashboard.searchLabels, dashboard.featuredSearchProgressBar);
					dashboard.searchPagerAdapter.notifyDataSetChanged();
					dashboard.featuredSearchAdapter.notifyDataSetChanged();
					
					dashboard.searchPager.setAdapter(dashboard.searchPagerAdapter);		
					dashboard.searchPager.setOnPageChangeListener(dashboard.searchAdapter);
					UnderlinePageIndicator mIndicator = (UnderlinePageIndicator) dashboard.findViewById(R.id.vpPageIndicator);
					mIndicator.setViewPager(dashboard.searchPager);
					mIndicator.setFades(true);
					mIndicator.setVisibility(View.VISIBLE);
					dashboard.searchPager.setCurrentItem(ndx);
					dashboard.searchPagerLayout.setVisibility(View.VISIBLE);
					
					//initialize palette Button
					LinearLayout colorPaletteBar = (LinearLayout) dashboard.findViewById(R.id.layoutColorPaletteSearch);
					if (colorPaletteBar != null) {
						colorPaletteBar.removeAllViews();
					}
					
					for (String paletteColor : PaletteColors.colors) {
						int color = Color.parseColor(paletteColor);
						Button colorPaletteButton = new Button(dashboard);
						// Each button is 45dp square with weight 1, and its background is tinted
						// by multiplying in the colour.
						colorPaletteButton.setLayoutParams(new LinearLayout.LayoutParams(ArtAppUtils.dpToPx(45), ArtAppUtils.dpToPx(45), 1));
						colorPaletteButton.setWidth(ArtAppUtils.dpToPx(45));
						colorPaletteButton.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
						// Clicking a button passes its colour to the result listener along with
						// this task.
						colorPaletteButton.setOnClickListener(new ResultActionListener(this, color, 2));
						if (colorPaletteBar != null) {
							colorPaletteBar.addView(colorPaletteButton);
						}
					}
					if (colorPaletteBar != null) {
						int count = colorPaletteBar.getChildCount();
						Random random = new Random();
						// Focus is requested for a randomly chosen button through its parent, and
						// exceptions from that call are caught.
						int runnable_int = random.nextInt(count);
						try {			        	
							colorPaletteBar.getChildAt(runnable_int).getParent().requestChildFocus(colorPaletteBar.getChildAt(runnable_int), colorPaletteBar.getChildAt(runnable_int));
						} catch (Exception e) {
							e.toString();
							File path = ArtAppUtils.artistsDir;
						}
					}
				}
				// The background follows the search box's current text, not the query this task
				// used.
				main_dashboard.applyBackgroundColor(dashboard, dashboard.searchEditText.getText().toString());
		    }
		    else if (requestType.equals("featured_artist"))
		    {
		    	String _name = dashboard.featuredArtistName;
		    	// The artist name is cut to 30 characters plus an ellipsis for the header.
		    	if (_name.length()>30) {_name = _name.substring(0, 30)+"…";}				
		    	dashboard.featuredArtistNameText.setText(_name);							
		    	// constuct adapter
				ArtworkGridAdapter adapter = new ArtworkGridAdapter(dashboard, dashboard.featuredArtistTitleVars, 2);
				dashboard.featuredArtistAdapter = adapter;

				dashboard.featuredArtistGallery.setVisibility(View.VISIBLE);
				dashboard.featuredArtistGallery.setAdapter(dashboard.featuredArtistAdapter);	
				// Gallery and pager both start at the middle item: 15 items give index 7.
				int lower = dashboard.featuredArtistGallery.getCount()/2;
				dashboard.featuredArtistGallery.setSelection(lower);
				
				ArtAppUtils.executeParallel(new FeaturedImageTask(dashboard, 0, 0), new String[] { requestType });
				ArtAppUtils.executeParallel(new FeaturedImageTask(dashboard, 1, 0), new String[] { requestType });					
				Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.7f);
				// This label fades over five seconds, slower than the search label.
				fadeOutAnimation.setDuration(5000);
				try {
					// Shows the label at the index picked in doInBackground. An index error is
					// caught and leaves the text unset.
					String img_txt = (String) dashboard.featuredArtistLabels.get(dashboard.featuredArtistIndex);
					dashboard.featuredArtistImgPromoText.setText(img_txt);
					dashboard.featuredArtistImgPromoText.setVisibility(View.VISIBLE);
					dashboard.featuredArtistImgPromoText.startAnimation(fadeOutAnimation);
					dashboard.featuredArtistImgPromoText.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.toString();
					File path = ArtAppUtils.artistsDir;
				}
		
				// The mode 2 pager gets null for the artist var list, since its items all belong
				// to the featured artist.
				dashboard.artistPagerAdapter = new SearchPagerAdapter(dashboard, 2, dashboard.featuredArtistTitleVars, null, dashboard.featuredArtistLabels, dashboard.featuredArtistProgressBar);
				dashboard.artistPagerAdapter.notifyDataSetChanged();
				dashboard.featuredArtistAdapter.notifyDataSetChanged();
				dashboard.artistPager.setAdapter(dashboard.artistPagerAdapter);	
				dashboard.artistPager.setOnPageChangeListener(dashboard.artistAdapter);
				dashboard.artistPager.setCurrentItem(lower);
				
			}
		    else if (requestType.equals("featured_artworks"))
		    {
		    	String _name = dashboard.featuredArtistName;
		    	if (_name.length()>30) {_name = _name.substring(0, 30)+"…";}				
				// constuct adapter
				ArtworkGridAdapter adapter = new ArtworkGridAdapter(dashboard, dashboard.featuredArtworkTitleVars, 4);
				dashboard.featuredArtworksAdapter = adapter;

				dashboard.featuredArtworksGallery.setVisibility(View.VISIBLE);
				dashboard.featuredArtworksGallery.setAdapter(dashboard.featuredArtworksAdapter);	
				int lower = dashboard.featuredArtworksGallery.getCount()/2;
				dashboard.featuredArtworksGallery.setSelection(lower);
				
				ArtAppUtils.executeParallel(new FeaturedImageTask(dashboard, 0, 0), new String[] { requestType });
				ArtAppUtils.executeParallel(new FeaturedImageTask(dashboard, 1, 0), new String[] { requestType });
				dashboard.artworksPagerAdapter = new SearchPagerAdapter(dashboard, 4, dashboard.featuredArtworkTitleVars, dashboard.featuredArtworkArtistVars, dashboard.featuredArtworkLabels, dashboard.featuredArtworksProgressBar);
				dashboard.artworksPagerAdapter.notifyDataSetChanged();
				dashboard.featuredArtworksAdapter.notifyDataSetChanged();
				dashboard.artworksPager.setAdapter(dashboard.artworksPagerAdapter);		
				dashboard.artworksPager.setOnPageChangeListener(dashboard.artworksAdapter);
				dashboard.artworksPager.setCurrentItem(lower);
			}
		}
	}
}
