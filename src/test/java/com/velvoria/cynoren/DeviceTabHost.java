package com.velvoria.cynoren;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run Android's own code, as on a device: Robolectric's default TabHost shadow adds
 * no tab indicator views, which main_pager's tabs size. Set for every run in robolectric.properties.
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {

    /** The same for TabHost.TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }
}
