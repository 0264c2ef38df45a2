/*
 * Helpers for a switch widget's skins, which are separate installed packages. downloadTheme
 * fetches an APK to external storage and opens the system installer; the other methods read
 * drawables from a skin package by resource name. getIconBitmap maps a button number and its state
 * to a drawable name and loads it through getBitmapForSkin, and the background methods do the same
 * lookup for backgrounds. copyZipFromSDToPrivateDirectory copies an archive from ZIP_SD_PATH into
 * the app's files directory and unpacks it there. No state is shared apart from the constant path,
 * and every method takes the Context it needs.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import cn.valrerix.android.switches.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ThemePacksUtils {
	
	/**
	 * Built once when the class loads, from the external storage root at that moment;
	 * copyZipFromSDToPrivateDirectory reads its source archives from this folder.
	 */
	public static final String ZIP_SD_PATH = 
			android.os.Environment.getExternalStorageDirectory()+"/OPDA_Switches";
		
	public final static int ICON_THEME = 0xffff;
	
	public final static int BACKGROUN_THEME = 0xffff;
	
    /**
     * Three checks decide the outcome, in order. Without mounted storage, a toast is shown. A file
     * not yet on storage is downloaded and then handed to the installer. A file already present is
     * handed to the installer only when package_name is not installed; otherwise a toast says so.
     * The network transfer runs on the calling thread and nothing is returned, so callers learn
     * the result only from what the user sees.
     */
    public static void downloadTheme(Context context,String url,String package_name){  
	    	if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){  
	    
	        String filename = url.substring(url.lastIndexOf("/"),url.length());
	        String ext_sd_path = Environment.getExternalStorageDirectory()+"/";
	        String file_path = ext_sd_path+filename;
	        
	        File save_to_file = new File(file_path);
	        
	        // The existence check doubles as a download cache: a file left by an earlier call is
	        // never fetched again, even if the remote copy changed.
	        if(!save_to_file.exists()){
	        	try {
			        URL download_url = new URL(url);  
			        HttpURLConnection conn = (HttpURLConnection)download_url.openConnection();  
			        // This bounds only the time to establish the connection, at 5000 ms; reading
			        // the body has no timeout set here.
			        conn.setConnectTimeout(5000);  
			        conn.setRequestMethod("GET");  
			        // Any other status writes nothing, so the file stays absent and the install
			        // step below is skipped.
			        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){  
			            InputStream is = conn.getInputStream();  
			            FileOutputStream fos = new FileOutputStream(file_path);  
			            byte[] buffer = new byte[1024];  
			            int len = 0;  
			            // Copies in 1024-byte chunks until read returns -1 at the end of the
			            // stream.
			            while((len = is.read(buffer)) != -1){  
			                fos.write(buffer,0,len);  
			            }  
			            is.close();  
			            fos.close();  
			        } 
	        	} catch (Exception e) {  
	        		e.printStackTrace();  
	        		// Removes a partly written file so the next call downloads again instead of
	        		// treating the fragment as cached.
	        		save_to_file.delete();
	        	}
	        	
		        Intent intent = new Intent();  
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		        intent.setAction(Intent.ACTION_VIEW);  
		        // The installer opens only when the file exists, so a failed download launches
		        // nothing. NEW_TASK is set because the Context passed in need not be an Activity.
		        if(save_to_file.exists()&&save_to_file.isAbsolute()){
		        	intent.setDataAndType(Uri.fromFile(save_to_file),"application/vnd.android.package-archive");  
		        	context.startActivity(intent); 
		        }
	        }else if(!appIsInstallInPhone(context, package_name)){
		        Intent intent = new Intent();  
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		        intent.setAction(Intent.ACTION_VIEW);  
		        if(save_to_file.exists()&&save_to_file.isAbsolute()){
		        	intent.setDataAndType(Uri.fromFile(save_to_file),"application/vnd.android.package-archive");  
		        	context.startActivity(intent); 
		        }
	        }else {
	        	Toast.makeText(context, R.string.switchwidget_theme_themepacks_isinSD, Toast.LENGTH_SHORT).show();
	        }
	    	   }else{
	               Toast.makeText(context,R.string.switchwidget_no_sdCard, Toast.LENGTH_SHORT).show(); 
	           }  
    }
        
		
		/**
		 * Scans every installed application returned with flags 0 and compares package names
		 * exactly. An empty list returns false, and a null package_name throws as soon as one app
		 * is compared.
		 */
		private static boolean appIsInstallInPhone(Context context, String package_name){  
		    PackageManager pm = context.getApplicationContext().getPackageManager();  
		   
		    List<ApplicationInfo> appinfo_list = pm.getInstalledApplications(0);  
		     
		    for(int i=0;i<appinfo_list.size();i++)  
		    {  
		        ApplicationInfo appinfo=appinfo_list.get(i);  
		       
		        if(package_name.equals(appinfo.packageName)){
		        return true;
		        }
		    }  
		    return false;  
		}
   
    /*
     * 拷贝zip资源文件到应用私有目录
     */
    public static void copyZipFromSDToPrivateDirectory(Context context,String zip_file_name){  
   
        // Copy and unpack share one try, so a missing source or a write failure skips the unzip.
        // Any exception is only printed, and the caller gets no error.
        try {  
            FileInputStream fis = new FileInputStream(ZIP_SD_PATH+"/"+zip_file_name);  
           
            // The copy keeps the same file name inside getFilesDir(), and FileOutputStream
            // overwrites any earlier copy of that name.
            File f = new File(context.getFilesDir(),zip_file_name);              
            FileOutputStream fos = new FileOutputStream(f);  
            byte[] buffer = new byte[1024];  
            int len = 0;  
            while((len = fis.read(buffer)) != -1){  
                fos.write(buffer,0,len);  
            }  
            fis.close();  
            fos.close();  
           
            String zip_file_path = context.getFilesDir()+"/"+zip_file_name;  
           
            // Passes the copied archive's path and the files directory, both as strings, to
            // XZip.UnZipFolder.
            XZip.UnZipFolder(zip_file_path,context.getFilesDir()+"");  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
    }  
    
    /**
     * Maps button_id 1 to 20 to a drawable name in the skin package; an unmatched id leaves
     * icon_bitmap null. State 0 usually picks the on image, but button 5 is reversed, with 0
     * giving airplane_off. Buttons 8 and 9 use states 0 to 3 and 0 to 2 for distinct images.
     */
    public static Bitmap getIconBitmap(Context context,int button_id,
    		int state,String skinPackageName){
    	Bitmap icon_bitmap = null;
    	
	    switch(button_id){				
			//WIFI
	    	case 1:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName,"wifi_on");
				break;
			}else if(state==1){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "wifi_off");
				break;
			}
			// other states fall through to the next case
			//蓝牙
	    	case 2:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "bluetooth_on");
				break;
			}else if(state==1){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "bluetooth_off");
				break;
			}
			// other states fall through to the next case
			//GPS定位
	    	case 3:
			// Any state other than 0 lands on gps_off, including states that fall through: button
			// 1 with state 2 matches nothing in cases 1 and 2 and returns gps_off.
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "gps_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "gps_off");
			}
			break;
			//自动同步
	    	case 4:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "sync_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "sync_off");
			}
			break;
			//飞行模式
	    	case 5:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "airplane_off");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "airplane_on");
			}
			break;
			//自动旋转
	    	case 6:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "autorotate_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "autorotate_off");
			}
			break;
			//手电筒
	    	case 7:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "flashlight_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "flashlight_off");
			}
			break;
			//亮度
	    	case 8:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "brightness_bright");
				break;
			}else if(state==1){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "brightness_dim");
				break;
			}else if(state==2){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "brightness_f");
				break;
			}else if(state==3){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "brightness_auto");
				break;
			}
			// other states fall through to the next case
	    	//响铃模式
	    	case 9:
			// Button 8 with state 4 arrives here, matches nothing, and continues into case 10,
			// returning alwayson_off.
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "ring_normal");
				break;
			}else if(state==1){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "ring_mute");
				break;
			}else if(state==2){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "ring_vibrate");
				break;
			}
			// other states fall through to the next case
	    	//Always On
	    	case 10:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "alwayson_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "alwayson_off");
			}
			break;
	    	//Battery
	    	case 11:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "battery_full");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "battery_blank");
			}
			break;
			//APN
	    	case 12:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "apn_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "apn_off");
			}
			break;
			//2G/3G
	    	case 13:
			if(state==0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "net_2g3g_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "net_2g3g_off");
			}
			break;
			//Free Memory
	    	case 14:
			if(state == 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "freememory_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "freememory_off");
			}
			break;
			//VolumeManager
			case 15:
			if(state == 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "volumemanager_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "volumemanager_off");
			}
			break;	
			//Mute
			case 16:
			if(state== 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "mute_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "mute_off");
			}
			break;
			//Auto lock
			case 17:
			if(state == 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "autolock_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "autolock_on");
			}
			break;
			
			//Mount
			case 18:
			if(state == 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "mount_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "mount_off");
			}
			break;	
			
			//Screen timeout 
			case 19:
			if(state == 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "timeout_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "timeout_off");
			}
			break;
			
			//Stay awake
			case 20:
			if(state == 0){
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "stayawake_on");
			}else{
				icon_bitmap = getBitmapForSkin(context,skinPackageName, "stayawake_off");
			}
			break;
			
		}
		return icon_bitmap;
	}

    /**
     * Loads the named drawable from another installed package; CONTEXT_IGNORE_SECURITY lets
     * createPackageContext build a Context for its resources. Returns null only when the package
     * is not installed. A name the package lacks gives id 0 from getIdentifier, and
     * openRawResource then throws Resources.NotFoundException, which is not caught here.
     */
    private static Bitmap getBitmapForSkin(Context context, 
    		String skin_package, String drawableName) {
        Context skinContext = null; 
        try {  
        	skinContext = context.createPackageContext(skin_package,
                    Context.CONTEXT_IGNORE_SECURITY);        
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();  
            return null;
        } 
        Bitmap bmp = null;
        int id = skinContext.getResources().getIdentifier(drawableName, 
        		"drawable", skin_package);
        InputStream is = skinContext.getResources().openRawResource(id);
        BitmapDrawable bd = new BitmapDrawable(is);
        bmp = bd.getBitmap();
        int w = bmp.getWidth();  
        int h = bmp.getHeight();  
        // Scaling to the bitmap's own width and height keeps its size, so a 72 by 72 image stays
        // 72 by 72.
        Bitmap b = Bitmap.createScaledBitmap(bmp,w,h,true); 
        return b; 
    } 
    
    /**
     * Looks up the fixed drawable name "background" through getDrawable, so unlike the bitmap
     * loaders, the result is whatever Drawable type the resource defines. A missing package
     * returns null.
     */
    public static Drawable getBackgroundDrawble(Context context,String skinPackageName) {
        Context skinContext = null; 
        Drawable drawable = null;
        try {  
        	skinContext = context.createPackageContext(skinPackageName,
                    Context.CONTEXT_IGNORE_SECURITY);        
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();  
            return null;
        } 
        int id = skinContext.getResources().getIdentifier("background", 
        		"drawable", skinPackageName);             
        drawable = skinContext.getResources().getDrawable(id);
       
        return drawable;
    }
    
    /**
     * Uses the same lookup and decoding as getBitmapForSkin, but is public and takes a drawable
     * name chosen by the caller, so an absent name hits the same id-0 exception.
     */
    public static Bitmap getBackgroundBitmap(Context context,
    		String skinPackageName,String drawableName){
    	 Context skinContext = null; 
         try {  
         	skinContext = context.createPackageContext(skinPackageName,
                     Context.CONTEXT_IGNORE_SECURITY);        
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();  
             return null;
         } 
         Bitmap bmp = null;
         int id = skinContext.getResources().getIdentifier(drawableName, 
         		"drawable", skinPackageName);
         InputStream is = skinContext.getResources().openRawResource(id);
         BitmapDrawable bd = new BitmapDrawable(is);
         bmp = bd.getBitmap();
         int w = bmp.getWidth();  
         int h = bmp.getHeight();  
         Bitmap b = Bitmap.createScaledBitmap(bmp,w,h,true); 
         return b;
    }
    
	/**
	 * Returns false when there is no active network or it is reported unavailable; otherwise true
	 * only in the CONNECTED state, so a network that is still CONNECTING counts as unavailable.
	 */
	public static boolean isNetworkAvailable(Context ctx){
		ConnectivityManager connectivity = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
		if(null == networkinfo||!networkinfo.isAvailable()){
			return false;
		}else{
			return networkinfo.getState() == NetworkInfo.State.CONNECTED;
		}
	}
}
