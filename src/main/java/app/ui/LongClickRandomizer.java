/*
 * Long-click handler for the main overview screen's search controls. Kind 0 clears the search box.
 * Any other kind spins the view, picks one random artwork from the database, turns its title,
 * title_var and location into '#'-separated keywords, and searches for one keyword chosen at
 * random.
 */
package app.ui;

import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.database.CynorenDatabase;

import java.util.Random;

public final class LongClickRandomizer implements View.OnLongClickListener {
    public final int kind;
    public final MainOverviewFragment owner;

    public LongClickRandomizer(MainOverviewFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        MainOverviewFragment fragment = owner;
        switch (kind) {
            case 0:
                fragment.searchEditText.setText("");
                // Returning false leaves the long click unconsumed, so the view's other long-press
                // handling still runs.
                return false;
            default:
                fragment.trackEvent(0L, "removeAds", "input",
                        "btn_submit_search_long_click_rand");

                // The view turns 180 degrees about its centre in 200 ms.
                Animation animation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(200L);
                view.startAnimation(animation);

                // Keywords of one random artwork, joined by '#'
                String keywords = null;
                try {
                    // The database is opened only when it is closed. Any failure below is
                    // swallowed and leaves keywords null, so no search happens, but the click
                    // still counts as handled.
                    if (!CynorenDatabase.isOpen()) {
                        fragment.database.openDatabase();
                    }

                    String[] columns = {"title", "title_var", "location"};

                    Cursor cursor = CynorenDatabase.queryRandomArtworks(1, null, columns);
                    if (cursor != null) {
                        cursor.getCount();
                        String joined;
                        if (cursor.moveToFirst()) {
                            int titleVarIndex = cursor.getColumnIndex("title_var");
                            int titleIndex = cursor.getColumnIndex("title");
                            int locationIndex = cursor.getColumnIndex("location");
                            String titleVar = cursor.getString(titleVarIndex);
                            String location = cursor.getString(locationIndex);
                            // Example: title Water Lilies, title_var water_lilies and location
                            // Paris become Water Lilies#water#lilies#Paris. After spaces turn into
                            // '#' and the text is lower-cased, this becomes
                            // water#lilies#water#lilies#paris. A location of ? or an empty
                            // location is left out.
                            String titleWords = titleVar.replaceAll("_", "#");
                            String combined = cursor.getString(titleIndex) + "#" + titleWords;
                            if (!location.equals("?") && !location.equals("")) {
                                combined = combined + "#" + location.replaceAll("\\ ", "#");
                            }
                            joined = combined.replaceAll("\\ ", "#").replaceAll("##", "#").toLowerCase();
                        } else {
                            joined = null;
                        }
                        cursor.close();
                        keywords = joined;
                    }
                } catch (Exception exception) {}

                if (keywords != null && !keywords.equals("")) {
                    String[] words = keywords.split("#");
                    int wordCount = words.length;
                    if (wordCount > 0) {
                        // index falls between 0 and wordCount-1. An empty word, left by repeated
                        // separators, ends the click with no search.
                        int index = new Random().nextInt(100000) % wordCount;
                        String word = words[index];
                        if (!word.equals("")) {
                            int wordLength = word.length();
                            // Long words at an index divisible by 5 may be trimmed. Index 5 gives
                            // trim 1, so lilies becomes ilie; index 0 or 10 gives trim 0 and
                            // leaves the word unchanged.
                            if (wordLength > 4 && index % 5 == 0) {
                                int trim = index % 2;
                                word = word.substring(trim, wordLength - trim);
                            }

                            // The search box shows the chosen word, and the search runs on it
                            // straight away.
                            fragment.searchEditText.setText(word);
                            fragment.searchText(word);
                        }
                    }
                }
                return true;
        }
    }
}
