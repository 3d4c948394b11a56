/*
 * Handles the submit tap for a text field on main_dashboard. Mode 0 runs a search with the trimmed
 * text; any other mode creates a new saved collection named from the text. Collection creation
 * sanitizes the name, then rejects empty names and titles already in activity.dataList. It then
 * builds a random type string from PaletteColors.colors and saves a SaveList holding
 * activity.artworkInfo. The new list goes first in dataList and the dashboard's lists are
 * refreshed. Feedback comes as toasts, and the field is cleared only after a successful save.
 */
package app.dashboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import palette.PaletteColors;
import store.SaveList;
import app.cynoren.util.ArtAppUtils;

import java.util.Random;

public final class DashboardInputClickListener implements View.OnClickListener {

    /**
     * 0 selects search; any other value selects collection creation.
     */
    public final int mode;

    public final main_dashboard activity;

    /**
     * Field whose text is read as the query or collection name. It is emptied after a collection
     * is created.
     */
    public final EditText inputField;


	public DashboardInputClickListener(main_dashboard activity, EditText inputField, int mode) {
	    this.mode = mode;
		this.activity = activity;
		this.inputField = inputField;
	}

	@Override
	public final void onClick(View view) {
	    int collectionTitleLen = 0;
        switch (this.mode) {
            case 0:
                //search
                activity.trackEvent(1L, "search", "search_btn_submit", "search_btn_submit");
                // Whitespace-only input is ignored, with no message.
                String searchQuery = inputField.getText().toString().trim();
                if (!TextUtils.isEmpty(searchQuery)) {
                    activity.openSearch(searchQuery);
                }
                return;
            default:
                //collection
                String collectionTitle = "" + inputField.getText();

                boolean isCollectionTitleOk = true;

                //SANITIZE COLLECTION TITLE
                collectionTitle = main_dashboard.sanitizeName(collectionTitle, "_");

                //GENERAR UN STRING ALEATORIO PARA AGREGAR COMO INFO EXTRA
                String[] stringArray = PaletteColors.colors;
                // The colours array must not be empty, because nextInt needs a positive bound.
                int collLen = stringArray.length;

                if (!collectionTitle.equals("")) {
                    //AVOID DUPLICATED COLLECTION NAME
                    isCollectionTitleOk = true;
                    // Titles are compared exactly and case-sensitively against each saved title.
                    int collectionCount = activity.dataList.size();
                    for (int i = 0; i < collectionCount; i++) {
                        SaveList savelist = (SaveList) activity.dataList.get(i);
                        String title = savelist.title;
                        if (collectionTitle.equals(title)) {
                            isCollectionTitleOk = false;
                            break;
                        }
                    }

                    if (isCollectionTitleOk) {
                        Random rand = new Random();
                        // collectionTitleLen stays 0, so this substring is empty and the type is
                        // made only of the nine picked entries.
                        String collectionType = collectionTitle.substring(collectionTitleLen, collectionTitleLen);
                        StringBuilder sb2;
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        // nextInt(collLen * 100) % collLen gives an index from 0 to collLen - 1:
                        // with 5 colours, a draw of 237 maps to 2. The same step repeats nine
                        // times, each time appending one entry.
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();
                        sb2 = new StringBuilder();
                        sb2.append(collectionType);
                        sb2.append(stringArray[rand.nextInt(collLen * 100) % collLen]);
                        collectionType = sb2.toString();


                        // The random string is the type and the sanitized text is the title. The
                        // current artwork becomes the first item.
                        final SaveList saveList = new SaveList(collectionType, collectionTitle);
                        saveList.add(activity.artworkInfo);


                        //ADD TO COLLECTION LIST
                        saveList.save();
                        // The list is saved before the in-memory insert. Index 0 puts the newest
                        // collection at the top.
                        activity.dataList.add(0, saveList);

                        //UPDATE LISTS
                        main_dashboard.refreshCollectionList(activity);
                        activity.listAdapter.notifyDataSetChanged();

                        //ADDED TO COLLECTION
                        ArtAppUtils.showToast(activity.getString(R.string.done), Toast.LENGTH_SHORT, activity);

                        //LIMPIAR CEDITTEXT COLLECTION
                        inputField.setText("");


                    } else {
                        //ALREADY COLLECTION NAME EXISTS
                        ArtAppUtils.showToast(activity.getString(R.string.collection_name_already_taken), Toast.LENGTH_SHORT, activity);
                    }
                } else {
                    //NO COLLECTION NAME
                    ArtAppUtils.showToast(activity.getString(R.string.set_collection_name), Toast.LENGTH_SHORT, activity);
                }

                // Runs on every path of this branch, including rejections.
                activity.listAdapter.notifyDataSetChanged();
                return;
        }
	}
}
