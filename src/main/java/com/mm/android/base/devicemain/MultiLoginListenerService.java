/*
 * For its whole life, from onCreate to onDestroy, this service is the SDK's status listener. When
 * a session exists and the status is 40004 or 40005, it maps the stored "Position" string to 0, 1
 * or 2 (-1 if unknown), logs out with the token-invalid message and posts an AuthErrorEvent.
 * Binding returns an empty local binder.
 */
package com.mm.android.base.devicemain;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import app.trace.MethodTrace;
import app.ralbera.util.LogoutHelper;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import com.mm.ralbeRaApi.ISdkListener;

import org.greenrobot.eventbus.EventBus;

public class MultiLoginListenerService extends Service implements ISdkListener {

	@Override
	public IBinder onBind( Intent intent ) {
		MethodTrace.enter( 120 );
		LocalBinder binder = new LocalBinder();
		MethodTrace.exit( 120 );
		return binder;
	}

	@Override
	public void onCreate() {
		MethodTrace.enter( 121 );
		super.onCreate();
		RalbeRaComponentApi.instance().SetListener( this );
		MethodTrace.exit( 121 );
	}

	@Override
	public void onDestroy() {
		// Once the service is gone, status callbacks no longer reach it.
		RalbeRaComponentApi.instance().SetListener( null );
		super.onDestroy();
	}

	@Override
	public void onStatus( int status ) {
		MethodTrace.enter( 122 );
		if ( LogoutHelper.hasSession( MultiLoginListenerService.this ) && ( status == 40004 || status == 40005 ) ) {
			SharedPreferences sp = getSharedPreferences( "in_memory_position", MODE_PRIVATE );
			// With no stored value the empty default matches nothing, so position stays -1.
			String mode = sp.getString( "Position", "" );
			int position = -1;
			if ( mode.equals( "CCTV" ) )
				position = 0;
			else if ( mode.equals( "DOOR" ) )
				position = 1;
			else if ( mode.equals( "ALARM" ) )
				position = 2;
			LogoutHelper.logout( MultiLoginListenerService.this, getResources().getString( R.string.user_login_token_invalid ), position, "normal", false );
			// The event is posted only after the logout has run.
			EventBus.getDefault().post( new AuthErrorEvent( null ) );
		}
		MethodTrace.exit( 122 );
	}

	static class LocalBinder extends Binder {

	}

}
