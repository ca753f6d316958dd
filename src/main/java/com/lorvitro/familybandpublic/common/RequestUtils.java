/*
 * Shared networking helpers. getDeviceInfoJson builds the device description sent with each POST,
 * and configureSsl makes an xUtils client accept the certificate bundled in the app's assets. The
 * start methods launch request tasks on a new thread per call. PostRequestTask uses both helpers
 * before sending, and its replies return to the given Handler under callbackWhat.
 */
package com.lorvitro.familybandpublic.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.lidroid.xutils.HttpUtils;
import com.umeng.message.UmengRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Map;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {
    public static String getDeviceInfoJson(Context context) {
        JSONObject jsonObject = new JSONObject();
        SharedPreferences msp = context.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The number stored as "telphone" is preferred. When it is missing or holds "null",
            // "telphoneLocal" is used, and a value missing there too is sent as "null".
            if ("null".equals(msp.getString("telphone", "null"))) {
                jsonObject.put("hPhonenumber", msp.getString("telphoneLocal", "null"));
            } else {
                jsonObject.put("hPhonenumber", msp.getString("telphone", "null"));
            }
            jsonObject.put("hDeviceToken", UmengRegistrar.getRegistrationId(context));
            jsonObject.put("hSystemtype", "android" + Build.VERSION.RELEASE);
            jsonObject.put("hmodel", Build.BRAND + " " + Build.MODEL);
            jsonObject.put("hCity",msp.getString("hCity","null"));

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                jsonObject.put("hpackageVesion", packageInfo.versionName);
            } else {
                jsonObject.put("hpackageVesion", "V1.1.6.151231");
            }

            // Reading the subscriber and device IDs can throw, for example a SecurityException
            // when the phone permission is not granted. The catch then records placeholder text
            // for both, and fields put earlier remain, so a JSON string is always returned.
            jsonObject.put("hImsi", telephonyManager.getSubscriberId());
            jsonObject.put("hImei", telephonyManager.getDeviceId());
        } catch (Exception ex) {
            try {
                jsonObject.put("hImsi", "android6受限");
                jsonObject.put("hImei", "android6受限");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ex.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Each call starts a new plain Thread; nothing limits how many run at once.
     */
    public static void startPostRequest(Context context, Handler handler, Map map, String path, int callbackWhat) {
        new Thread(new PostRequestTask(handler, map, context, path, callbackWhat)).start();
    }

    /**
     * Builds a PKCS12 key store from the BouncyCastle provider that holds only the X.509
     * certificate in assets/broadband.cer, and installs on httpClient an SSLSocketFactory that
     * trusts it. Any failure, such as a missing asset or provider, is printed and leaves the
     * client's SSL setup unchanged. The asset stream is closed in every case.
     */
    public static void configureSsl(HttpUtils httpClient, Context context) {
        InputStream inputStream = null;
        AssetManager assetManager = context.getAssets();
        try {
            inputStream = assetManager.open("broadband.cer");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate caCertificate = certificateFactory.generateCertificate(inputStream);
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
            // Loading with nulls initializes an empty store so that the certificate entry can be
            // added.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", caCertificate);
            SSLSocketFactory sslSocketFactory = new SSLSocketFactory(keyStore);
            httpClient.configSSLSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void startPostWithProgressRequest(Context context, Handler handler, Map map, String path, int callbackWhat) {
        // Like startPostRequest, this starts a new thread per call, here running
        // PostWithProgressTask.
        new Thread(new PostWithProgressTask(handler, map, context, path, callbackWhat)).start();
    }

    public static void startSubmitRequest(Context context, Handler handler, Map map, String path, int callbackWhat){
        new Thread(new PostDataTask(map, context, path, handler, callbackWhat)).start();
    }
}
