/*
 * Timer task that sends one login request on each run. It posts the stored host identifier and
 * phone number as JSON, tagged with request code 20104, and the reply goes to the service's
 * handler. Once the service has marked itself logged in, the next run cancels itself and the whole
 * timer instead of sending.
 */
package com.lorvitro.familybandpublic.login.service;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONObject;

import com.lorvitro.familybandpublic.common.RequestUtils;

class LoginRequestTask extends TimerTask {
    final LocalLoginService service;

    LoginRequestTask(LocalLoginService service)
    {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.loggedIn)
        {
            this.cancel();
            service.timer.cancel();
            return;
        }

        Map<String, String> reqParams = new HashMap<String, String>();

        JSONObject object = new JSONObject();
        try
        {
            object.put("hUuid", service.hostUuid);
            object.put("hPhonenumber", service.phoneNumber);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // The whole JSON object travels as a single form value named "parame".
        reqParams.put("parame", object.toString());
        // submit request...
        RequestUtils.startSubmitRequest(
                service,
                service.handler,
                reqParams,
                "/user/localLogin.htm",
                20104);
    }
}
