/*
 * Turns server JSON strings into the lists and maps the screens use. extractData pulls the "data"
 * field out of a response envelope and falls back to the literal string "null", which
 * parseMessages checks for before parsing. parseAccounts and parseMessages build one map per array
 * element with display-ready values, and parseAccounts also stores the first account's bandwidth
 * in the given preferences. Parse errors are printed and never thrown, so callers always get a
 * value, possibly empty.
 */
package com.lorvitro.familybandpublic.common;

import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static String extractData(String json) {
        // The string "null", not a Java null, is returned when the text is not a JSON object or
        // has no "data" key.
        String data = "null";
        try {
            JSONObject jo = new JSONObject(json);
            data = jo.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    public static List parseAccounts(String json, SharedPreferences msp) {
        JSONArray arr = null;
        try {
            arr = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stays empty when the text is not a JSON array.
        List accounts = new ArrayList();
        if (null != arr) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    // Every getString or getInt below throws if its key is missing. The catch then
                    // drops the whole element, while later elements are still parsed.
                    JSONObject jo = arr.getJSONObject(i);
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("band_account", "宽带账号：" + jo.getString("hAuthaccount"));
                    map.put("h_jkId", jo.getInt("hId"));

                    // A field counts as absent when it is empty or the text "null", which
                    // Android's getString gives for a JSON null. The label then reads unknown.
                    if (jo.getString("hUseraddrdetail") == null || "null".equals(jo.getString("hUseraddrdetail")) || "".equals(jo.getString("hUseraddrdetail"))) {
                        map.put("account_address", "账号地址：未知");
                    } else {
                        map.put("account_address", "账号地址：" + jo.getString("hUseraddrdetail"));
                    }

                    if (jo.getString("hBindMobilePhone") == null || "null".equals(jo.getString("hBindMobilePhone")) || "".equals(jo.getString("hBindMobilePhone"))) {
                        map.put("account_telphone", "开户手机号码：未绑定");
                    } else {
                        map.put("account_telphone", "开户手机号码：" + jo.getString("hBindMobilePhone"));
                    }

                    if (jo.getString("hCurService") == null || "".equals(jo.getString("hCurService")) || "null".equals(jo.getString("hCurService"))) {
                        map.put("bandSize", "宽带带宽：未知");
                        // With no service value, the first account resets the stored bandwidth to
                        // 0.
                        if (i == 0 && msp != null) {
                            msp.edit().putInt("broadBandSize",0).commit();
                        }
                    } else {
                        String tempSize = jo.getString("hCurService");

                        // Underscores become hyphens, so the text after the last hyphen is always
                        // the bandwidth part.
                        if (tempSize.contains("_")){
                            tempSize = tempSize.replace("_","-");
                        }

                        // Takes the text after the last hyphen minus its final character.
                        // "PLAN_100M" becomes "PLAN-100M" and yields "100", which is stored as the
                        // integer 100, while the label below keeps "100M".
                        String bandwidth = tempSize.substring(tempSize.lastIndexOf("-") + 1, tempSize.length() - 1);
                        Log.e("aaa",bandwidth);
                        // Only the first row, the default account, sets the stored bandwidth, and only when a
                        // store is given.
                        if (i == 0 && msp != null) {
                            msp.edit().putInt("broadBandSize",Integer.parseInt(bandwidth)).commit();
                        }
                        map.put("bandSize", "宽带带宽：" + tempSize.substring(tempSize.lastIndexOf("-") + 1));
                    }

                    if (jo.getString("hCurSerStopTime") == null || "".equals(jo.getString("hCurSerStopTime")) || "null".equals(jo.getString("hCurSerStopTime"))) {
                        map.put("expiration_time", "到期时间：未知");
                    } else {
                        map.put("expiration_time", "到期时间：" + jo.getString("hCurSerStopTime"));
                    }

                    accounts.add(map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return accounts;
    }

    public static List parseMessages(String json) {
        List list = new ArrayList();
        // Compares against the "null" fallback from extractData; a Java null here would throw
        // NullPointerException.
        if (!json.equals("null")) {
            JSONArray arr = null;
            try {
                arr = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (null != arr) {
                for (int i = 0; i < arr.length(); i++) {
                    try {
                        JSONObject jo = arr.getJSONObject(i);
                        Map<String, Object> map = new HashMap<String, Object>();
                        String time = jo.getString("sendTime");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // sendTime is read as epoch milliseconds and formatted as a yyyy-MM-dd
                        // date in the device's default time zone; 0 gives 1970-01-01 in UTC.
                        long millis = Long.valueOf(time);
                        String date = sdf.format(new Date(millis));
                        // The map keys differ from the JSON keys: "sendTime" is stored as
                        // "hSendtime", "title" as "hTitile" and "isRead" as "stautes".
                        map.put("hSendtime", date);
                        map.put("hTitile", jo.getString("title"));
                        map.put("hContent", jo.getString("content"));
                        map.put("hId", jo.getInt("id"));
                        map.put("stautes", jo.getInt("isRead"));
                        list.add(map);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return list;
    }

    public static List parseUpdateInfo(String json) {
        // Values are added in a fixed order: package code, version, URL, size and unread count, at
        // positions 0 to 4. If a key is missing, the list holds only the values before it.
        List list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            list.add(jo.getString("hPackagecode"));
            list.add(jo.getString("hPackageversion"));
            list.add(jo.getString("hPackageurl"));
            list.add(jo.getString("hSize"));
            list.add(jo.getString("unreadCount"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
