/*
 * Handles clicks for the main overview screen, with one instance per control, where the action
 * code fixed at construction picks the behaviour in onClick. Each branch works on the fragment
 * held in screen, calling its tracking, search, menu and paging methods or changing its views.
 * Codes 0 to 7 have their own branch, and any other code falls to the default.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.velvoria.cynoren.R;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Codes from 0 to 7 have their own branch; every other value acts like a decrement of the icon
     * size seek bar.
     */
    public final int action;
    public final MainOverviewFragment screen;

    public MainClickListener(MainOverviewFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            // When the screen's adsEnabled is false, speech input is refused with a toast and
            // logged under a different label. The event is tracked in both cases.
            case 0: {
                String label = "btn_speech";
                if (!this.screen.adsEnabled) {
                    this.screen.showToast(this.screen.getString(R.string.recognition_not_supported));
                    label = "btn_speech_unavailable";
                } else {
                    Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    speechIntent.putExtra("calling_package", "com.velvoria.cynoren");
                    speechIntent.putExtra("android.speech.extra.PROMPT", "Ask for artworks !");
                    speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    speechIntent.putExtra("android.speech.extra.MAX_RESULTS", 10);
                    // Request code 999 identifies this speech result when it comes back to the
                    // fragment.
                    this.screen.startActivityForResult(speechIntent, 999);
                }
                this.screen.trackEvent(0, "speech", "input", label);
                break;
            }
            case 1: {
                // Confirmation dialog where both buttons get a DialogButtonListener bound to this
                // listener, code 0 for back and 1 for stop.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.screen.activity);
                dialogBuilder.setMessage(this.screen.getString(R.string.stop_fetching_offline_dialog));
                dialogBuilder.setNegativeButton(R.string.back, new DialogButtonListener(this, 0));
                dialogBuilder.setPositiveButton(R.string.stop, new DialogButtonListener(this, 1));
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                break;
            }
            case 2: {
                // Reads the search box text at click time and passes it to the screen's search.
                this.screen.trackEvent(0, "search", "submit", "btn_submit_search");
                this.screen.searchText(this.screen.searchEditText.getText().toString());
                break;
            }
            case 3: {
                // The handle takes up no space in the layout.
                this.screen.searchHandleLayout.setVisibility(View.GONE);
                break;
            }
            case 4: {
                this.screen.trackEvent(0, "hide_main_panel", "toggle", "main_gallery");
                this.screen.showFeatureMenu(view);
                break;
            }
            case 5: {
                // Codes 4 and 5 both open the feature menu anchored at the clicked view and differ
                // only in the tracked event.
                this.screen.trackEvent(0, "fabMenuGallery", "toggle", "main_gallery");
                this.screen.showFeatureMenu(view);
                break;
            }
            case 6: {
                this.screen.trackEvent(0, "imgFooter", "footer", "main_gallery");
                // The footer tap is tracked before more items are requested.
                this.screen.loadMore();
                break;
            }
            case 7: {
                // Steps the seek bar up by one. setProgress clamps to the bar's range, so a tap at
                // the maximum leaves it unchanged.
                int progress = this.screen.iconSizeSeekBar.getProgress() + 1;
                this.screen.iconSizeSeekBar.setProgress(progress);
                break;
            }
            default: {
                // Also reached by any unmatched code, stepping the seek bar down by one, clamped
                // at its minimum.
                int progress = this.screen.iconSizeSeekBar.getProgress() -1;
                this.screen.iconSizeSeekBar.setProgress(progress);
                break;
            }
        }
    }
}
