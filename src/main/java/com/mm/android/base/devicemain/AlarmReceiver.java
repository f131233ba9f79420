/*
 * Each time this receiver gets a broadcast it logs the "msg" extra and sets an exact wake-up alarm
 * ten seconds ahead whose broadcast names this same receiver, so one trigger keeps it re-arming
 * every ten seconds. On Android 6.0+ the alarm may also fire in Doze, from 4.4 it is an exact
 * alarm, and below 4.4 nothing is set and the chain stops.
 */
package com.mm.android.base.devicemain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.utils.LogUtil;

/**
 * 闹钟广播接收模块
 */

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive( Context context, Intent intent ) {
		MethodTrace.enter( 49 );
		LogUtil.i( "info2", "AlarmReceiver,msg=" + intent.getStringExtra( "msg" ) );
		AlarmManager alarmManager = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
		// With no AlarmManager nothing is rescheduled, so the ten-second chain ends here.
		if ( alarmManager == null ) {
			MethodTrace.exit( 49 );
			return;
		}
		Intent nowIntent = new Intent( "push_alarm" );
		nowIntent.setComponent( new ComponentName( "com.mm.android.direct.gdmssphone", "com.mm.android.base.devicemain.AlarmReceiver" ) );
		nowIntent.putExtra( "msg", "alarm" );
		// Request code 0 with an equal intent yields the same PendingIntent each run, so the new
		// alarm replaces the previous one instead of stacking.
		PendingIntent pendingIntent = PendingIntent.getBroadcast( context.getApplicationContext(), 0, nowIntent, PendingIntent.FLAG_IMMUTABLE );

		// 根据API版本和需求
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
			// 针对6.0以上版本施加Doze模式下的唤醒机制
			alarmManager.setExactAndAllowWhileIdle( AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 10, pendingIntent );
		} else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
			// 4.4+
			alarmManager.setExact( AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 10, pendingIntent );
		}
		MethodTrace.exit( 49 );
	}

}
