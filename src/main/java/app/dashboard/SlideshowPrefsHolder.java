package app.dashboard;

import a2.k_2;

/**
 * Every k_2 callback here is a no-op, and the mode argument is not stored.
 */
public final class SlideshowPrefsHolder implements k_2 {


	public SlideshowPrefsHolder(int mode) {
	}

	@Override
	public final void a(int position) {

	}

	@Override
	public final void b(int position) {

	}

	@Override
	public final void d(float positionOffset, int positionOffsetPixels, int offset) {

	}
}
