/*
 * Implements ViewPager's page-change listener with every callback empty and a constructor that
 * ignores mode, so attaching it has no effect.
 */
package app.dashboard;

import androidx.viewpager.widget.ViewPager;

public final class SlideshowPrefsHolder implements ViewPager.OnPageChangeListener {


	public SlideshowPrefsHolder(int mode) {
	}

	@Override
	public final void onPageScrollStateChanged(int position) {

	}

	@Override
	public final void onPageSelected(int position) {

	}

	@Override
	public final void onPageScrolled(int offset, float positionOffset, int positionOffsetPixels) {

	}
}
