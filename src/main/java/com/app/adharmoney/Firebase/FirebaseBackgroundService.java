/*
 * Turns a received broadcast into a system notification. onReceive checks that the user allows
 * notifications and copies the "body", "title" and "image" extras into instance fields. It then
 * starts a thread that downloads the image, posts the notification and increments a counter kept
 * in the "Mypreference" shared preferences. The thread reads those instance fields, so they must
 * all be set before start() is called.
 */
package com.app.adharmoney.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseBackgroundService extends WakefulBroadcastReceiver {
    private static final String default_notification_channel_id = "default";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // When notifications are turned off for the app, no extras are read, nothing is downloaded
        // and the counter stays unchanged.
        boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();

        if (isEnabled){
            if (intent.getExtras() != null) {
                // Each pass reads the same three keys, so the fields end up as they would after a
                // single read. An empty bundle skips the loop, and the fields keep whatever they
                // held before.
                for (String key : intent.getExtras().keySet()) {

                    // A missing extra is left null.
                    body = asText(intent.getExtras().get("body"));

                    title = asText(intent.getExtras().get("title"));

                    imgurl = asText(intent.getExtras().get("image"));
                }

                preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
                // Defaults to 0 when nothing is stored yet; the thread below adds one and writes
                // the total back.
                count = preferences.getInt(Constants.noti_count, 0);

                // Downloading the image is network I/O, which Android refuses on the main thread
                // that runs onReceive, so the download runs on a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bitmap = getBitmapfromUrl(imgurl);
                            sendNotification(context, body, title, bitmap);

                            // This is reached only after sendNotification returns, so an exception
                            // there skips the increment. commit() writes synchronously, and its
                            // boolean result is not checked.
                            count += 1;
                            preferences.edit().putInt(Constants.noti_count, count).commit();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    private static String asText(Object value) {
        return value != null ? value.toString() : null;
    }

    SharedPreferences preferences;

    String body;
    String title;
    String imgurl;

    Bitmap bitmap;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    int count;

    public void sendNotification(Context context, String body, String title, Bitmap image) {
        int color = Color.parseColor("#032968");
        Uri notificationSoundURI = Uri.parse("android.resource://" + context.getPackageName() + "/raw/swiftly");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, default_notification_channel_id);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setLargeIcon(image);
        notificationBuilder.setContentText(body);
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        notificationBuilder.setColor(color);
        notificationBuilder.setSound(notificationSoundURI);
        notificationBuilder.setAutoCancel(true);
        // This replaces the "default" channel given to the builder, so the notification posts on
        // channel "10001", which is created below on Android O and later.
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

        // A null image, from a missing or failed download, keeps the plain text style.
        if (image != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }

        Intent mainintent = new Intent(context, Lockscreen.class);
        mainintent.putExtra("noti", "notification");
        mainintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT lets the intent fire once. Android 12 and later
        // require an explicit mutability flag, and here it is FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainintent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance or sound.
            // Later edits to these settings take effect only after the channel is deleted or a new
            // id is used.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "PAYMENT",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            channel.setSound(notificationSoundURI, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());

            notificationManager.createNotificationChannel(channel);
        }

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 makes each new notification replace the one still shown rather than
        // stacking.
        notificationManager.notify(1, notification);
    }

    /**
     * Returns null when the URL is null or malformed, when the request fails, or when the bytes
     * don't decode to an image. The connection is disconnected in finally on every path.
     */
    public Bitmap getBitmapfromUrl(String imgurl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imgurl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
                return myBitmap;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
