package com.brimevo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

public class Utility {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void shareLink(Context context, String subject, String text, String chooserTitle) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }

    /**
     * The API's error bodies are {"Message": "..."}; any other body is returned as its text.
     */
    public static String getErrorMessage(ResponseBody errorBody) {
        String body;
        try {
            // string() reads and closes the body, so it can be read only once. errorBody must not
            // be null.
            body = errorBody.string();
        } catch (IOException e) {
            return e.getMessage();
        }
        try {
            // getString throws if "Message" is missing, so such JSON also comes back as its raw
            // text.
            return new JSONObject(body).getString("Message");
        } catch (JSONException e) {
            return body;
        }
    }

    /**
     * Whole days from today to the date, given as "yyyy-MM-dd" (text after the date is ignored);
     * 0 for today or an unreadable date.
     */
    public static int getExpiryDays(String expiryDate) {
        // A new format per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // A null date throws NullPointerException, as only ParseException is caught.
            Date expiry = format.parse(expiryDate);
            // Formatting and reparsing gives the start of today in the default time zone, the same
            // as expiry. Tomorrow gives 86400000 / 86400000.0 = 1, and past dates give negative
            // days.
            Date today = format.parse(format.format(new Date()));
            // Rounded, so a day that is an hour shorter or longer across a clock change still counts as one.
            return (int) Math.round((expiry.getTime() - today.getTime()) / 86400000.0);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
