/*
 * Resets the stored login state on each start and then polls the local login endpoint until the
 * server confirms a login. The stored host identifier and phone number are read into fields. A
 * Timer runs LoginRequestTask, and replies come back to LoginResponseHandler through the handler
 * field. That handler sets loggedIn, cancels the timer and stops the service. Binding is not
 * supported.
 */
package com.lorvitro.familybandpublic.login.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class LocalLoginService extends Service {

    SharedPreferences prefs = null;
    String hostUuid = null;
    String phoneNumber = null;

    Timer timer = null;
    TimerTask pollTask = null;
    Handler handler;
    /**
     * Raised by one for each 400 reply and reset to zero on every start command.
     */
    int failureCount = 0;

    boolean loggedIn = false;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public LocalLoginService() {
        // Built in the constructor, so replies to every request sent after a start go to the same
        // handler instance.
        handler = new LoginResponseHandler(LocalLoginService.this);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void startPolling()
    {
        // A start while an earlier timer still polls replaces it.
        if (timer != null)
        {
            timer.cancel();
        }
        timer = new Timer();
        pollTask = new LoginRequestTask(LocalLoginService.this);
        // The delay of 0 sends the first request at once, and later requests follow every 16
        // seconds until cancelled.
        timer.schedule(pollTask,
                0, 16000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        failureCount = 0;
        if (prefs == null)
        {
            // Loaded once and then reused by later starts and by the response handler.
            prefs = getSharedPreferences("familybandpublic", MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Missing keys fall back to an empty string, so the request still goes out with empty
        // values.
        hostUuid = prefs.getString("hUuid", "");
        phoneNumber = prefs.getString("telphone", "");

        // clear login status...
        editor.remove("jkid");
        editor.remove("userhId");
        editor.commit();

        startPolling();
        // The system will not restart the service by itself if it is killed.
        return START_NOT_STICKY;
    }

}
