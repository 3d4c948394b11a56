/*
 * Handles the buttons of the confirm dialog for deleting a collection. Kind 0 only cancels the
 * dialog. Any other kind deletes the collection's file, blanks every field of its SaveList, shows
 * a toast saying whether the delete worked, then removes entry holder.index from the dashboard's
 * list and refreshes the list adapter. holder.index must still point at that collection.
 */
package app.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.action.ActionDispatcher;
import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import store.SaveList;

import java.io.File;
import java.util.ArrayList;

public final class CollectionClearListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final ActionDispatcher holder;

	public CollectionClearListener(ActionDispatcher holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int buttonID) {
		switch (this.kind) {
			case 0: {
				dialogInterface.cancel();
				break;
			}
			default: {
				final SaveList collection = (SaveList) ((main_dashboard)this.holder.holder).dataList.get(this.holder.index);
				final File f = new File(collection.filePath);
				final boolean status;
				// status is true only when the file existed and delete() succeeded.
				if (f.exists()) {
					status = f.delete();
				} else {
					status = false;
				}
				// The object is emptied before removal, so any other reference to it sees a blank
				// collection.
				collection.ids = new ArrayList<String>();
				collection.names = new ArrayList<String>();
				collection.fullNames = new ArrayList<String>();
				collection.name = "";
				collection.title = "";
				collection.description = "";
				collection.filePath = "";
				collection.fileName = "";
				// The toast reflects only the file delete; the list entry is removed either way.
				ArtAppUtils.showToast((String)(status ? ((main_dashboard)this.holder.holder).getString(R.string.done) : ((main_dashboard)this.holder.holder).getString(R.string.error_occurred_try_again)), Toast.LENGTH_SHORT, ((main_dashboard)this.holder.holder));
				((main_dashboard)this.holder.holder).dataList.remove(this.holder.index);
				((main_dashboard)this.holder.holder).listAdapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
