/*
 * Opens the user's mail app with a feedback message to a fixed address. The subject and body are
 * filled from string resources using the app label plus versionName, the Android release and the
 * device model.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import cn.valrerix.android.switches.R;

public class SoftFeedBack {
	 /**
     * 反馈邮件
     * 
     * @param context
     */
    public static void show(Context context){
        Uri uri = Uri.parse("mailto:");
        
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});

        try {
        	PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager
					.getPackageInfo(context.getPackageName(), 0);

			// Label and version are joined with no separator; a label "Switch" and versionName
			// "1.2" give "Switch1.2".
			intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(
					R.string.Mail_subject, packageInfo.applicationInfo
							.loadLabel(packageManager) + packageInfo.versionName));

			intent.putExtra(Intent.EXTRA_TEXT, context.getString(
					R.string.Mail_body, Build.VERSION.RELEASE, Build.MODEL,
					packageInfo.applicationInfo
							.loadLabel(packageManager) + packageInfo.versionName));
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the intent is still sent below, but without a subject
			// or body.
			e.printStackTrace();
		}
        
        context.startActivity(intent);
    }
}
