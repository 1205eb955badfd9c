/*
 * Receives Firebase Cloud Messaging pushes and turns them into local work. Any message with a
 * non-empty data map queues a job for MyJobService through FirebaseJobDispatcher. A message with a
 * notification payload is shown as a system notification; tapping it opens MainActivity with the
 * post_id from the data map as an int extra. The notification id and the PendingIntent request
 * code both come from the temp push id counter reached through RBApp.getGlobal(). That counter is
 * advanced by one after each notification, so each notification gets its own id.
 */
package ru.syvevo.rbforecasts.pushmessage;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData().get("post_id"));

            // Runs whenever the data map is non-empty, apart from the notification branch below. A
            // message carrying both payloads both schedules a job and posts a notification.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // 0 is the forecast id used when the data map has no post_id. A post_id that is not a
            // decimal int makes Integer.parseInt throw NumberFormatException, which leaves this
            // method before sendNotification is reached.
            int id = 0;
            if(remoteMessage.getData().get("post_id")!=null){

                id = Integer.parseInt(remoteMessage.getData().get("post_id"));
            }

            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), id);
        }
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        // No trigger or constraints are set on the builder, so the dispatcher's defaults decide
        // when the job runs.
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String title, int idForecast) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and finishes the
        // activities above it. The running activity gets this intent through onNewIntent instead
        // of a second copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("orderNotification", "orderNotification");
        // Carries the post_id parsed in onMessageReceived, or 0 when the message had none.
        intent.putExtra("idForecast", idForecast);

        // FLAG_ONE_SHOT lets the tap intent fire only once. The request code is the notification id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, RBApp.getGlobal().getTempPushId() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.rb);

        // The channel id is read from string resources, so the builder below posts to whichever
        // channel that resource names.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(icon)
                        .setSmallIcon(R.drawable.rb)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setColor(getResources().getColor(R.color.colorRBBlue))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Read again here and gives the same value used as the request code above, so the
        // notification id and the PendingIntent request code match. For example, a counter of 4
        // gives request code 4 and notification id 4, and then 5 is stored.
        int idNotification = RBApp.getGlobal().getTempPushId();
        notificationManager.notify(idNotification /* ID of notification */, notificationBuilder.build());
        // notify with an id already in use updates that notification instead of adding one.
        // Advancing the counter keeps the next push from replacing this one.
        RBApp.getGlobal().setTempPushId(idNotification + 1);
    }
}
