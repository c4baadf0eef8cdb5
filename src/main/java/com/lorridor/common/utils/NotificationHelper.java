/*
 * Posts tappable notifications: the two public methods build the same notification and differ only
 * in whether tapping starts an activity or sends a broadcast. The singleton keeps the Context from
 * its first getInstance call and uses it for every later post.
 */
package com.lorridor.common.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {

	private static final String TAG = "NotiPromUitl";
	private Context context;
	private static NotificationHelper instance;

	private NotificationHelper(Context context) {
		this.context = context;
	}

	/**
	 * Once the instance exists, the context argument of later calls is ignored.
	 */
	public static NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	public void showActivityNotification(int utlId, String title, String text,
			Intent intent, int smallIcon) {
		// Request code utlId with FLAG_UPDATE_CURRENT: each notification id gets its own
		// PendingIntent, carrying this intent's extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, utlId,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = "notification_channel_id";
		// The same resource id serves as small icon and, decoded to a bitmap, as large icon;
		// big-text style lets long text expand, and auto-cancel removes the notification when
		// tapped.
		NotificationCompat.Builder nf = new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(smallIcon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
				.setContentTitle(title)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setContentText(text).setAutoCancel(true)
				.setDefaults(NotificationCompat.DEFAULT_SOUND)
				.setAutoCancel(true);
		nf.setContentIntent(contentIntent);

		// Posting under utlId replaces any notification already shown with the same id.
		notificationManager.notify(utlId, nf.build());
	}

	public void showBroadcastNotification(int utlId, String title, String text,
			Intent intent, int smallIcon) {

		// Same request-code scheme as the activity variant, but tapping delivers intent to a
		// broadcast receiver instead of starting an activity.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, utlId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		String channelId = "notification_channel_id";
		NotificationCompat.Builder nf = new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(smallIcon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
				.setContentTitle(title)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setContentText(text).setAutoCancel(true)
				.setDefaults(NotificationCompat.DEFAULT_SOUND)
				.setAutoCancel(true);

		nf.setContentIntent(contentIntent);

		notificationManager.notify(utlId, nf.build());
	}
}
