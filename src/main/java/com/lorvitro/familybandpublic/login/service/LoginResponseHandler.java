/*
 * Handles login replies tagged 20104 on the service's handler; any other message code is ignored.
 * An HTTP 400 only bumps failureCount, so polling goes on. An HTTP 200 ends polling whatever the
 * body says. The body's own "code" then chooses between storing the login details and broadcasting
 * whether an account is linked, or clearing the stored identity and broadcasting a logout. Any
 * other status changes nothing.
 */
package com.lorvitro.familybandpublic.login.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class LoginResponseHandler extends Handler {
    final LocalLoginService service;

    LoginResponseHandler(LocalLoginService service)
    {
        this.service = service;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 20104:
                if (msg.arg1 == 400)
                {
                    service.failureCount += 1;
                }
                else if (msg.arg1 == 200)
                {
                    // Set before cancelling, so any task run that is still pending also cancels
                    // itself instead of sending.
                    service.loggedIn = true;
                    if (service.pollTask != null)
                    {
                        service.pollTask.cancel();
                    }
                    if (service.timer != null)
                    {
                        service.timer.cancel();
                    }
                    try
                    {
                        // The transport status is in arg1, while the body carries a separate
                        // "code" that decides success.
                        JSONObject object = new JSONObject((String)msg.obj);
                        SharedPreferences.Editor editor = service.prefs.edit();
                        // Only a body code of 200 counts as logged in; any other code, with a 200
                        // transport status, is handled as a sign-out.
                        if (200 == (object.getInt("code")))
                        {
                            // The "data" value is read as text and parsed into its own object
                            // before its fields are read.
                            JSONObject data = new JSONObject(object.getString("data"));
                            int jkid = data.getInt("jkid");
                            // Each commit writes synchronously, and the same editor is reused, so
                            // every commit saves all pending changes made so far.
                            editor.putString("login", "success").commit();
                            editor.putInt("userhId", data.getInt("hId")).commit();
                            editor.putString("hUuid", data.getString("hUuid")).commit();
                            editor.putString("telphone", data.getString("hPhonenumber")).commit();
                            // A jkid of 0 marks a host with no linked account; the stored
                            // "account" is then left unchanged.
                            if (jkid == 0)
                            {
                                // send broadcast
                                Intent intent = new Intent("NO_ASSOCIATED_ACCOUNT");
                                service.sendBroadcast(intent);
                            }
                            else
                            {
                                editor.putString("account", data.getString("account")).commit();
                                Intent intent = new Intent("ASSOCIATED_ACCOUNT");
                                service.sendBroadcast(intent);
                            }
                        }
                        else
                        {
                            // Signed out: "login" is stored as "fail" and the host identity and
                            // account keys are removed.
                            editor.putString("login", "fail").commit();
                            editor.remove("hUuid").commit();
                            editor.remove("telphone").commit();
                            editor.remove("account").commit();
                            Intent lastIntent = new Intent();
                            lastIntent.setAction("LOGOUT_CHANGED_ACTION");
                            service.sendBroadcast(lastIntent);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    // Reached on every 200 reply, whether parsing succeeded or not.
                    service.stopSelf();
                }
                break;
        }
    }
}
