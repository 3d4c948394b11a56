/*
 * Firebase component factory with two roles chosen by kind. Kind 0 reads a platform value from the
 * container's Context according to the extractor's t code and pairs it with traceName in an a_2.
 * Any other kind runs the wrapped Component's own factory inside a named trace section.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.core.a_2;
import app.core.e_2;

public final class ProviderFactory implements ComponentFactory<Object> {
    public final int kind;
    public final String traceName;
	public final Object delegate;

    public ProviderFactory(int i, Object obj, String str) {
        this.kind = i;
        this.traceName = str;
        this.delegate = obj;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                {
					// Version value for the named library, chosen by the extractor's kind
					e_2 extractor = (e_2)this.delegate;
					Context context = (Context)container.get(Context.class);
					String version;
					// Code 12 reads the target SDK, 13 the minimum SDK, 14 the device type, and
					// any other code the installer package.
					switch (((k8.b_2)extractor).t) {
						case 12:
							ApplicationInfo a = context.getApplicationInfo();
							// A missing ApplicationInfo gives an empty string instead of a number.
							version = a != null ? String.valueOf(a.targetSdkVersion) : "";
							break;
						case 13:
							ApplicationInfo a2 = context.getApplicationInfo();
							version = a2 != null ? String.valueOf(a2.minSdkVersion) : "";
							break;
						case 14:
							// Features are checked in this order, so the first match wins.
							if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
								version = "tv";
							} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
								version = "watch";
							} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
								version = "auto";
							} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
								version = "embedded";
							} else {
								version = "";
							}
							break;
						default:
							String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
							// A null installer gives an empty string; spaces and slashes become
							// underscores, e.g. "a b/c" becomes "a_b_c".
							version = installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
							break;
					}
					return new a_2(this.traceName, version);
				}
            default:
                Component component = (Component) this.delegate;
                try {
                    // endSection sits in finally, so the section closes even when create throws,
                    // and it stays paired with beginSection on the same thread.
                    Trace.beginSection(this.traceName);
                    return component.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
