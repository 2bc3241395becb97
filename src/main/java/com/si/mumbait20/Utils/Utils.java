/*
 * Static helpers that read a stream into a string, turn ISO-style date strings into display text
 * and check network state. Both date methods start the same way: they cut the input at the first
 * "T" or space and split the rest on "-" as year-month-day. They then differ in their output and
 * in what they return when parsing fails.
 */
package com.si.mumbait20.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Copies the stream in 1024-byte chunks into memory and decodes it with the platform default
     * charset. Both streams are closed only after a full read. An IOException stops the copy and
     * returns the bytes read so far, leaving the input stream open.
     */
    public static String readTextFile(InputStream inputStream){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte buf[] = new byte[1024];
        int len;
        try {
            while((len = inputStream.read(buf)) != -1){
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {

        }

        return outputStream.toString();
    }

    /**
     * Turns "2019-04-07T10:00:00" into "07 April, 2019". The date part is reordered to yyyyddMM
     * ("20190704") and parsed, and only the month name is taken from that parse; the day and year
     * are the input's own text. The month name uses the device's default locale. If the reparse
     * fails, the original input is returned. An empty input comes back as is, and input without
     * two dashes comes back cut at the T or space.
     */
    public static String dateFormat(String publishDate) {
        String originalDate = publishDate;
        try {
            if (!publishDate.isEmpty()) {
                if (publishDate.contains("T")){
                    publishDate = publishDate.split("T")[0];
                }else if (publishDate.contains(" ")){
                    publishDate = publishDate.split(" ")[0];
                }
                String[] dateArray = publishDate.split("-");
                String month = dateArray[1];
                String year = dateArray[0];
                String date = dateArray[2];
                // This order must match the yyyyddMM pattern below.
                publishDate = year + date + month;
                try {
                    final Date d = new SimpleDateFormat("yyyyddMM",
                            Locale.ENGLISH).parse(publishDate);
                    final Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    month = new SimpleDateFormat("MMMM").format(cal.getTime());
                    publishDate = date + " " + month + ", " + year;
                } catch(Exception el){
                    el.printStackTrace();
                    return originalDate;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return publishDate;
    }
    /**
     * Builds text such as "Sunday, 07 Apr, 2019" from "2019-04-07 10:00". The short month name
     * comes from the lookup on the month text, while the weekday comes from parsing the numeric
     * values. An empty input, or any failure, returns an empty string.
     */
    public static String getScheduleMatchDateInFormat(String pDate) {
        String dateformatted = "";
        Log.d("pDate",pDate);
        try {
            if (!pDate.isEmpty()) {
                if (pDate.contains("T")){
                    pDate = pDate.split("T")[0];
                }else if (pDate.contains(" ")){
                    pDate = pDate.split(" ")[0];
                }
                String[] dateArray = pDate.split("-");
                String year = dateArray[0];
                String month = dateArray[1];
                String tmp = month;
                String date = dateArray[2];

                // Both padded and unpadded forms are matched for January to September; any other
                // text, such as "13", stays as given.
                if (tmp.equalsIgnoreCase("01") || tmp.equalsIgnoreCase("1")){
                    tmp = "Jan";
                }else if (tmp.equalsIgnoreCase("02") || tmp.equalsIgnoreCase("2")){
                    tmp = "Feb";
                }else if (tmp.equalsIgnoreCase("03") || tmp.equalsIgnoreCase("3")){
                    tmp = "Mar";
                }else if (tmp.equalsIgnoreCase("04") || tmp.equalsIgnoreCase("4")){
                    tmp = "Apr";
                }else if (tmp.equalsIgnoreCase("05") || tmp.equalsIgnoreCase("5")){
                    tmp = "May";
                }else if (tmp.equalsIgnoreCase("06") || tmp.equalsIgnoreCase("6")){
                    tmp = "Jun";
                }else if (tmp.equalsIgnoreCase("07") || tmp.equalsIgnoreCase("7")){
                    tmp = "Jul";
                }else if (tmp.equalsIgnoreCase("08") || tmp.equalsIgnoreCase("8")){
                    tmp = "Aug";
                }else if (tmp.equalsIgnoreCase("09") || tmp.equalsIgnoreCase("9")){
                    tmp = "Sep";
                }else if (tmp.equalsIgnoreCase("10")){
                    tmp = "Oct";
                }else if (tmp.equalsIgnoreCase("11")){
                    tmp = "Nov";
                }else if (tmp.equalsIgnoreCase("12")){
                    tmp = "Dec";
                }

                // Converting to int drops zero padding so the string fits the yyyy-M-d pattern; a
                // non-numeric part throws, and the outer catch leaves the result empty.
                int yearInInteger = Integer.parseInt(year);
                int monthInInteger = Integer.parseInt(month);
                int dateInInteger = Integer.parseInt(date);
                try {
                    String dateString = String.format("%d-%d-%d", yearInInteger, monthInInteger, dateInInteger);
                    SimpleDateFormat formatIn = new SimpleDateFormat("yyyy-M-d");
                    Date dateIn = formatIn.parse(dateString);
                    SimpleDateFormat pattern = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String day = pattern.format(dateIn);
                    // The day and year are the input's own text, so "7" stays unpadded in the
                    // output.
                    dateformatted = day + ", " + date + " " + tmp + ", " + year;
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return dateformatted;
    }

    /**
     * Returns true when the active network is connected or still connecting, and false when there
     * is none. The app needs the network-state permission, because getActiveNetworkInfo requires
     * it.
     */
    public static boolean checkConnection(Context cxt){
        boolean status = false;
        Log.d("Connectivity", "checkConnection()");
        ConnectivityManager cManager = (ConnectivityManager)
                cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        if(nInfo != null && nInfo.isConnectedOrConnecting()) {
            Log.d("Connectivity", "Network availiable");
            status = true;
        }
        else {
            Log.d("Connectivity", "Network not found");
            status = false;
        }

        return status;
    }
}
