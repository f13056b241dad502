/*
 * Builds ACTION_SEND intents that share a score image or a video with other apps. shareImage goes
 * straight through a system chooser. shareVideo first waits for the media scanner, then in the
 * scan callback aims the intent at one app chosen by a short key and starts it, showing a toast if
 * that app is absent. One Helper is kept in a static field that each constructor call overwrites.
 */
package com.galmetra.mylibrary;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public class Helper {
	/**
	 * Public and reassigned by every constructor call, so it holds the most recently built Helper.
	 */
	public static Helper instance;
	public Helper(){
		instance = this;
	}
	/**
	 * Creates a Helper only when none has been constructed yet; otherwise it returns the last one
	 * built.
	 */
	public static Helper instance(){
		if(instance==null){
			instance = new Helper();
		}
		return instance;
	}
	public void shareImage(Context context, String file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The string is parsed as-is, so the receiving app gets whatever scheme it carries.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(file));
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, "Download Tic Tok Cricket https://share.example/Cricket");
        context.startActivity(Intent.createChooser(intent, "Share Score"));
    }
	public void shareVideo(final Context context, String videoPath, final String appName, final String title, final String des){
		Log.d("AndLog: ", videoPath);
		// Share only once the media scanner has indexed the file and given it a content Uri
		MediaScannerConnection.scanFile(context,
				new String[] { videoPath }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("video/*");
						share.putExtra(Intent.EXTRA_SUBJECT, des);
						share.putExtra(Intent.EXTRA_TITLE, title);
						share.putExtra(Intent.EXTRA_STREAM, uri);
						// appName is a short key such as "instagram", not an Android package.
						// Unknown keys go to YouTube, and a null key throws NullPointerException
						// in the switch.
						switch (appName) {
						case "instagram":
							share.setPackage("com.instagram.android");
							break;
						case "facebook":
							// If no resolved activity's package contains the Facebook name, the
							// intent stays implicit and the system resolves it among all video
							// receivers.
							PackageManager pm = context.getPackageManager();
						    List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);
						    for(final ResolveInfo app : activityList) {
						        if (app.activityInfo.packageName.contains("com.facebook.katana")) {
						            final ActivityInfo activity= app.activityInfo;
						            final ComponentName name= new ComponentName(activity.applicationInfo.packageName, activity.name);
						            share.addCategory(Intent.CATEGORY_LAUNCHER);
						            share.setComponent(name);
						            break;
						        }
						    }
							break;
						case "twitter":
							share.setPackage("com.twitter.android");
							break;
						case "whatsapp":
							share.setPackage("com.whatsapp");
							break;
						case "youtube":
							share.setPackage("com.google.android.youtube");
							break;
						default:
							share.setPackage("com.google.android.youtube");
							break;
						}
						// A package set for an app that is not installed makes startActivity throw
						// ActivityNotFoundException here.
						try{
							context.startActivity(share);
						}catch (ActivityNotFoundException e){
							Log.d("dtest", appName + " have not been installed.");
							// The toast is posted to the main looper because this callback runs
							// off the UI thread.
							new Handler(context.getMainLooper()).post(() -> Toast.makeText(context, appName + " have not been installed.", Toast.LENGTH_LONG).show());
						}	
					}
				});
	}
}
