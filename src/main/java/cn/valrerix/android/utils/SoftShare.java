/*
 * Shows a dialog for sharing a fixed promotional text by SMS or by email. Both choices hand an
 * ACTION_SENDTO intent to whichever app handles the smsto: or mailto: scheme.
 */
package cn.valrerix.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.valrerix.android.switches.R;

public class SoftShare {
	/**
	 * Set from resources on each show call and read later by the click listener, so its value
	 * reflects the most recent dialog shown.
	 */
	public static String send_content;
	
	public static void show(final Context context) {
		send_content = context.getResources().getString(R.string.switchwidget_settings_soft_share_content);
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		
		dialog.setTitle(R.string.switchwidget_settings_soft_share).setItems(R.array.soft_shared_mode, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// "which" is the position in R.array.soft_shared_mode: 0 sends an SMS and 1 sends
				// an email; any other index does nothing.
				switch (which) {
				case 0:
					//发送短信
					Uri uri = Uri.parse("smsto:");  
	                Intent it = new Intent(Intent.ACTION_SENDTO, uri);  
	                it.putExtra("sms_body", send_content);  
	                context.startActivity(it);  
					break;
				case 1:
					//发送邮件
					Uri uri1 = Uri.parse("mailto:");
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri1);
					intent.putExtra(Intent.EXTRA_TEXT, send_content);
					intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.switchwidget_settings_soft_share));
					
					context.startActivity(intent);
					break;
				}
				
			}
		}).show();
		
	}
	
	
}
