/*
 * Shows the about dialog in one static call. It inflates the layout and fills the version line
 * from the package manager. It then wraps the view in an alert whose single OK button only closes
 * it.
 */
package cn.valrerix.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.valrerix.android.switches.R;

/**
 * The about dialog: the app's version.
 */
public class About {

	public static void show(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.about, null);
		String version;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the dialog still opens, with the version left blank.
			version = "";
		}
		((TextView) view.findViewById(R.id.ABOUT_VERSION)).setText(context.getString(R.string.aboutversion, version));
		new AlertDialog.Builder(context)
			.setTitle(R.string.switchwidget_settings_about)
			.setIcon(R.drawable.icon)
			.setView(view)
			.setPositiveButton(R.string.opda_global_ok, null)
			.show();
	}
}
