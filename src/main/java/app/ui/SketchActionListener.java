/*
 * Routes clicks from the sketch screen's buttons to main_sketch actions, with mode naming the
 * button: image search, search settings, picking an image, sharing, or opening the sketch dialog.
 * Most branches also log a tracking event with a label for that button.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;

import app.cynoren.util.ArtAppUtils;

public final class SketchActionListener implements View.OnClickListener {

  public final int mode;

  public final main_sketch sketch;

  public SketchActionListener(main_sketch sketch, int mode) {
    this.mode = mode;
    this.sketch = sketch;
  }

  @Override
  public void onClick(View view) {
    final String query;
    switch (mode) {
      case 0:
        // Concatenating with "" turns the editable text into a String for the emptiness check.
        query = "" + sketch.searchEditText.getText();
        sketch.trackEvent(1L, "dashboard", "btnSubmitImgSearch", "click");
        if(!query.equals("")) {
          sketch.galleryContainer.setVisibility(View.VISIBLE);
          sketch.galleryView.setVisibility(View.VISIBLE);

          // The search runs as a FeaturedSearchTask with the search key and the typed text as
          // params.
          ArtAppUtils.executeParallel(new FeaturedSearchTask(sketch), new String[] {"dashboard_featured_search", query});
        } else {
          sketch.galleryContainer.setVisibility(View.GONE);
          sketch.galleryView.setVisibility(View.GONE);
          sketch.showToast(Toast.LENGTH_SHORT, sketch.getString(R.string.nothing_to_do));
        }
        break;
      case 1:
        sketch.trackEvent(1L, "dashboard", "btnSettingsImgSearch", "click");
        sketch.launchQuickEditSearch(view);
        break;
      case 2:
        break;
      case 3:
        sketch.pickImage();
        sketch.trackEvent(1L, "dashboard", "floatingbutton", "fabMain_image");
        break;
      case 4:
        main_sketch.sharePainting(sketch, sketch.imageSource, sketch.imagePath);
        // runIfDue is called only when contributeViews is true or not yet stored, since the
        // default is true.
        if (sketch.preferences.getBoolean("contributeViews", true)) {
          ArtAppUtils.runIfDue(sketch.selectedName);
        }
        sketch.trackEvent(1L, "dashboard", "floatingbutton", "fabShare");
        break;
      case 5:
        main_sketch.showSketchDialog(sketch, sketch.imageUri);
        sketch.trackEvent(1L, "dashboard", "floatingbutton", "fabdraw");
        break;
      // Every mode outside 0–5 opens the same dialog as mode 5 but logs an imageView input event.
      default:
        main_sketch.showSketchDialog(sketch, sketch.imageUri);
        sketch.trackEvent(1L, "input", "click", "imageView");
        break;
    }
  }

}
