/*
 * Date and timing helpers for the push code: hasExpired judges an item's yyyy-MM-dd expiration,
 * setDelayNotification schedules the broadcast alarm that HyperpushAlarm receives, and
 * diffInSeconds measures the gap between two Dates.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils
{

    /**
     * Null and unparseable expirations both leave val at its initial true, so getBestItem treats
     * them as expired.
     */
    public static boolean hasExpired(String expiration)
    {
        boolean val = true;
        if (expiration != null)
        {
            // The date parses to local midnight in the default time zone, so an expiration counts
            // as past from the first moment of that day.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                Date expDate = df.parse(expiration);
                Date now = new Date();
                // expired
                if (now.after(expDate))
                {
                    val = true;
                }
                else
                {
                    val = false;
                }

            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        }

        return val;
    }

    public static Calendar setDelayNotification(Bundle data, long seconds,
                                                Context context)
    {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.SECOND, (int) seconds);

        // set alarm
        Intent intent = new Intent(context, HyperpushAlarm.class);
        intent.setAction(context.getPackageName());
        AlarmManager alarmManger = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // Request code 0, flags 0 and an equal intent make every call reuse one PendingIntent, so
        // each new alarm replaces the one before it.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                intent, 0);
        alarmManger.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                alarmIntent);

        return cal;
    }

    public static long diffInSeconds(Date start, Date end)
    {
        // The result is negative when end precedes start, and toSeconds truncates toward zero:
        // 2500 ms gives 2 and -2500 ms gives -2.
        long diffInMs = (end.getTime() - start.getTime());
        return TimeUnit.MILLISECONDS.toSeconds(diffInMs);
    }

}
