/*
 * An abstract main screen that shows a left menu and swaps the content area between feature
 * fragments. The presenter supplies menu items, maps rows and ids to a FunctionMode and stores the
 * row order; navigateTo picks a fragment by mode from the compatible provider, hands it to the
 * subclass's replaceFragment and then highlights that mode's row. Bus events, the launch intent
 * and later intents also drive navigation. Subclasses provide replaceFragment, clearFragmentStack
 * and navigateToLogin. The menu rows can be reordered by long-press drag, and each reorder is
 * saved when the drag ends.
 */
package com.mm.android.base.devicemain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trace.MethodTrace;
import app.event.IntentEvent;
import app.ralbera.util.AppPrefs;
import app.ralbera.util.LogoutHelper;
import app.ralbera.util.RalberaStore;
import app.provider.ProviderLocator;

import com.mm.android.DMSSHD.R;
import com.google.gson.Gson;
import com.mm.android.base.adapter.MenuListSwipeRecyclerAdapter;
import com.mm.android.base.devicemain.MainNativationHelper.FunctionMode;
import com.mm.android.base.devicemain.contract.DeviceMainView;
import com.mm.android.base.devicemain.navigation.MainNavigationPresenter;
import com.mm.android.base.views.OnRecyclerItemClickListener;
import com.mm.android.base.views.RecyclerViewWrap;
import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.MenuItem;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.account.ReLoginEvent;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.playmodule.helper.PlayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页页面模块
 * 
 */

public abstract class BaseCCTVMainActivity<T extends MainNavigationPresenter> extends BaseMvpFragmentActivity<T> implements DeviceMainView {

	/**
	 * Left menu list; initView sets it up and attaches the tap and drag handling.
	 */
	protected RecyclerViewWrap leftMenuView;

	/**
	 * onActivityResult forwards every result to this fragment, so it must be non-null by the time
	 * a result arrives.
	 */
	protected Fragment currentFragment;

	/**
	 * Built on the first showMenuItems call; updateMenuSelection and the drag callbacks rely on it
	 * existing.
	 */
	protected MenuListSwipeRecyclerAdapter menuAdapter;

	/**
	 * Long-press drag is disabled on it, so dragging starts only from onItemLongClick.
	 */
	ItemTouchHelper itemTouchHelper;

	/**
	 * The launch intent is handed to the presenter here; onNewIntent does the same for later
	 * intents.
	 */
	@Override
	protected void initData() {
		mPresenter.dispatchIntentData( getIntent() );
	}

	@Override
	protected void initPresenter() {
		// The presenter must exist before navigateTo runs, since navigateTo asks it for the
		// preview row's index.
		mPresenter = (T) new MainNavigationPresenter<>( this );
		navigateTo( FunctionMode.preivew, null );
	}

	@Override
	protected void initView() {
		leftMenuView = (RecyclerViewWrap) findViewById( R.id.mainmenu_leftmenu );
		leftMenuView.setLayoutManager( new LinearLayoutManager( this ) );
		// Tapping a row clears the fragment stack first unless its menu id is 1 or it is the row
		// already selected, so re-tapping the current row keeps the stack.
		leftMenuView.addOnItemTouchListener( new OnRecyclerItemClickListener( leftMenuView ) {
			@Override
			public void onItemClick( RecyclerView.ViewHolder vh ) {
				MethodTrace.enter( 51 );
				if ( mPresenter.menuIdAt( vh.getLayoutPosition() ) != 1 && mPresenter.menuIdAt( vh.getLayoutPosition() ) != menuAdapter.getSelectedId() ) {
					LogHelper.d( "blue", "clear fragment stack", null );
					clearFragmentStack();
				}
				mPresenter.openMenuItem( vh.getLayoutPosition() );
				MethodTrace.exit( 51 );
			}

			@Override
			public void onItemLongClick( RecyclerView.ViewHolder vh ) {
				// Drag is started by hand with a 70 ms vibration, and never in the simple style.
				MethodTrace.enter( 53 );
				if ( !ProviderLocator.getDmssCompatibleProvider().isSimpleStyle() ) {
					itemTouchHelper.startDrag( vh );
					Vibrator vibrator = (Vibrator) getSystemService( VIBRATOR_SERVICE );
					vibrator.vibrate( 70 );
				}
				MethodTrace.exit( 53 );
			}
		} );

		itemTouchHelper = new ItemTouchHelper( new ItemTouchHelper.Callback() {

			@Override
			public int getMovementFlags( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
				MethodTrace.enter( 50 );
				int movementFlags = 0;
				if ( recyclerView.getLayoutManager() instanceof GridLayoutManager ) {
					movementFlags = makeMovementFlags( ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0 );
				} else {
					movementFlags = makeMovementFlags( ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0 );
				}
				MethodTrace.exit( 50 );
				return movementFlags;
			}

			@Override
			public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target ) {
				MethodTrace.enter( 52 );
				int sourcePos = viewHolder.getAdapterPosition();
				int targetPos = target.getAdapterPosition();
				mPresenter.moveMenuItem( sourcePos, targetPos );
				menuAdapter.notifyItemMoved( sourcePos, targetPos );
				MethodTrace.exit( 52 );
				return true;
			}

			@Override
			public void onSwiped( RecyclerView.ViewHolder viewHolder, int direction ) {
			}


			/**
			 * Selected changed.
			 * @param viewHolder the view holder
			 * @param actionState the action state
			 */
			@Override
			public void onSelectedChanged( RecyclerView.ViewHolder viewHolder, int actionState ) {
				MethodTrace.enter( 54 );
				LogHelper.d( "blue", "onSelectedChanged", null );

				// While an item is being dragged its selected icon is shown; clearView hides it
				// again when the drag ends.
				if ( ItemTouchHelper.ACTION_STATE_IDLE != actionState ) {
					MenuListSwipeRecyclerAdapter.ViewHolder myHolder = (MenuListSwipeRecyclerAdapter.ViewHolder) viewHolder;
					myHolder.selectedIconView.setVisibility( View.VISIBLE );
				}
				super.onSelectedChanged( viewHolder, actionState );
				MethodTrace.exit( 54 );
			}

			/**
			 * Clear view.
			 * @param recyclerView the recycler view
			 * @param viewHolder the view holder
			 */
			@Override
			public void clearView( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
				MethodTrace.enter( 55 );
				LogHelper.d( "blue", "clearView", null );
				// After a drag the row's background is restored by whether it is the selected row,
				// its icon is hidden and the new order is saved through the presenter.
				super.clearView( recyclerView, viewHolder );
				int menuId = mPresenter.menuIdAt( viewHolder.getLayoutPosition() );
				if ( menuId == menuAdapter.getSelectedId() ) {
					if ( ProviderLocator.getDmssCompatibleProvider().isSimpleStyle() ) {
						viewHolder.itemView.setBackgroundResource( R.color.color_common_btn_main_bg_h );
					} else {
						viewHolder.itemView.setBackgroundResource( R.color.color_common_all_list_bg_h );
					}
				} else {
					// Resource 0 removes any highlight from rows that are not selected.
					viewHolder.itemView.setBackgroundResource( 0 );
				}
				MenuListSwipeRecyclerAdapter.ViewHolder myHolder = (MenuListSwipeRecyclerAdapter.ViewHolder) viewHolder;
				myHolder.selectedIconView.setVisibility( View.GONE );
				mPresenter.saveMenuItemOrder();
				MethodTrace.exit( 55 );
			}


			@Override
			public boolean isLongPressDragEnabled() {
				// Returning false keeps drags from starting on their own, so onItemLongClick can
				// block them in the simple style.
				return false;
			}

		} );
		itemTouchHelper.attachToRecyclerView( leftMenuView );
	}

	/**
	 * Only a true flag does anything: it logs out every account, finishes this and the
	 * application's main activity, then ends the process.
	 */
	private void exitApp( boolean isEixtUserLogin ) {
		if ( isEixtUserLogin ) {
			LoginModule.instance().logOutAll();
			finish();
			Activity activity = MyApplication.getInstance().getMainActivity();

			if ( activity != null ) {
				activity.finish();
			}

			System.exit( 0 );
		}
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		currentFragment.onActivityResult( requestCode, resultCode, data );
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// Back never leaves directly: it is consumed and a non-cancelable dialog asks first, where
		// confirm exits the app and cancel only closes the dialog.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			LogHelper.d( "fragement", "外部onKeyDown", null );

			new CommonAlertDialog.Builder( this ).setMessage( R.string.common_msg_exit_app ).setCancelable( false )
					.setPositiveButton( R.string.common_confirm, new CommonAlertDialog.OnClickListener() {
						@Override
						public void onClick( CommonAlertDialog dialog, int which ) {
							MethodTrace.enter( 57 );
							exitApp( true );
							MethodTrace.exit( 57 );
						}
					} ).setNegativeButton( R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
						@Override
						public void onClick( CommonAlertDialog dialog, int which ) {
							MethodTrace.enter( 64 );
							dialog.dismiss();
							MethodTrace.exit( 64 );
						}
					} ).show();
			return true;
		}
		return super.onKeyDown( keyCode, event );
	}

	@Override
	public void onMessageEvent( BaseEvent event ) {
		String code = event.getCode();
		if ( event instanceof DMSSCommonEvent ) {
			if ( DMSSCommonEvent.GO_MAIN_PAGE_ACTION.equalsIgnoreCase( code ) ) {
				DMSSCommonEvent cmdEvent = ( (DMSSCommonEvent) event );
				FunctionMode mode = null;
				// "seria_param" holds either a FunctionMode or an Integer menu id that the
				// presenter turns into a mode.
				if ( cmdEvent.getBundle().getSerializable( "seria_param" ) instanceof FunctionMode ) {
					mode = (FunctionMode) cmdEvent.getBundle().getSerializable( "seria_param" );
				} else {
					int menuId = (Integer) cmdEvent.getBundle().getSerializable( "seria_param" );
					mode = mPresenter.functionModeAt( menuId );
				}

				Bundle info = cmdEvent.getBundle();

				// Cloud playback, file play, message playback and playback coming from preview_nav
				// open their own screens without navigateTo, so the menu highlight does not
				// change.
				if ( mode.equals( FunctionMode.cloud_playback ) ) {
					showCloudPlaybackFragment( info );
				} else if ( mode.equals( FunctionMode.file_play ) ) {
					String url = cmdEvent.getBundle().getString( "string_param" );
					showFileFragment( url );
				} else if ( mode.equals( FunctionMode.message_playback ) ) {
					showMessagePlaybackFragment( info );
				} else if ( mode.equals( FunctionMode.playback ) ) {
					String dataFrom = cmdEvent.getBundle().getString( "data_form_param" );
					if ( PlayHelper.PlayDeviceType.preview_nav.name().equalsIgnoreCase( dataFrom ) ) {
						showPreviewNavFragment( info );
					} else {
						navigateTo( mode, info );
					}
				} else {
					navigateTo( mode, info );
				}
			}
		} else if ( event instanceof IntentEvent && "change_country_action".equalsIgnoreCase( code ) ) {
			// After a country change the menu items are reloaded.
			AppPrefs.getFirstSelectCountry( BaseCCTVMainActivity.this );
			mPresenter.loadMenuItems();
		} else if ( event instanceof LoginSuccessEvent ) {
			ProviderLocator.getUserProvider().refreshToken();
		} else if ( event instanceof GoLoginSuccessEvent ) {
			// The sign-in hands on the account's service addresses; the SDKs are bound with them.
			RalberaStore.saveServiceAddress( new Gson().fromJson( ( (GoLoginSuccessEvent) event ).getBundle().getString( "serviceAddressInfo" ), ServiceAddressInfo.class ) );
			// With the addresses saved, device login is started for this activity.
			DeviceInitializer.getInstance().login( this, false );
		}
	}

	protected void showCloudPlaybackFragment( Bundle info ) {
		Fragment playbackFragment = ProviderLocator.getDmssCompatibleProvider().getCloudPlaybackFragment( info );
		replaceFragment( playbackFragment );
	}


	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		// Replacing the stored intent makes later getIntent calls return this newest one.
		setIntent( intent );
		mPresenter.dispatchIntentData( intent );
	}


	@Subscribe( threadMode = ThreadMode.MAIN )
	public void onReLogin( ReLoginEvent ev ) {
		// Only code "0" logs out, with the token-invalid message and position 0, then the subclass
		// opens the login screen.
		if ( ev.getCode().equals( "0" ) ) {
			LogoutHelper.logout( BaseCCTVMainActivity.this, getResources().getString( R.string.user_login_token_invalid ), 0, "normal", false );
			navigateToLogin();
		}
	}

	protected void showFileFragment( String url ) {
		Fragment f = ProviderLocator.getDmssCompatibleProvider().getFilePlayFragment( url );
		replaceFragment( f );
	}

	@Override
	public void showMenuItems( List<MenuItem> items ) {
		// The first list creates and attaches the adapter; later lists only replace its items, so
		// the selection state stays in one adapter.
		if ( menuAdapter == null ) {
			menuAdapter = new MenuListSwipeRecyclerAdapter( items, this );
			leftMenuView.setAdapter( menuAdapter );
		} else {
			menuAdapter.setMenuItems( items );
		}
	}

	protected void showCloudAccountFragment( Bundle info, int... menuID ) {
		Fragment destination = ProviderLocator.getDmssCompatibleProvider().getMessageFragment();
		// A null bundle is replaced, so callers may pass none.
		if ( null == info ) {
			info = new Bundle();
		}
		// "usca" is set only when the OEM build needs no cloud account.
		if ( !OEMMoudle.instance().isNeedCloudAccount() ) {
			info.putBoolean( "usca", true );
		}
		// The fragment gets a copy and the caller's bundle is emptied, so the same extras are not
		// handed on again.
		destination.setArguments( (Bundle) info.clone() );
		info.clear();
		replaceFragment( destination );
	}

	protected void showMessagePlaybackFragment( Bundle info ) {
		Fragment destination;

		// "push_mode" picks push playback; without it, or when false, message playback is used.
		if ( info.getBoolean( "push_mode" ) ) {
			destination = ProviderLocator.getDmssCompatibleProvider().getPlaybackFragment( info, PlayParentFragment.TYPE_PUSH_PLAYBACK );
		} else {
			destination = ProviderLocator.getDmssCompatibleProvider().getPlaybackFragment( info, PlayParentFragment.TYPE_MESSAGE_PLAYBACK );
		}

		replaceFragment( destination );
	}

	@Override
	public void navigateTo( FunctionMode mode, Bundle info ) {
		boolean updateSelected = true;

		switch ( mode ) {
			case preivew:
				showPreviewFragment( info );
				if ( info != null ) {
					boolean isFreeRelease = info.getBoolean( "isPushAlarmBox", false );
					boolean isWireAlarm = info.getBoolean( "isPushWireAlarm", false );
					if ( !isFreeRelease && !isWireAlarm ) {
						updateSelected = true;
					} else {
						updateSelected = false;
					}
				}
				break;
			case playback:
				showPlaybackFragment();
				break;
			case message:
				showCloudAccountFragment( info );
				break;
			case settings:
				showSettingsFragment( info );
				break;
			case cloud:
				showCloudFragment();
				break;
			case favorite:
				showFavoriteFragment();
				break;
			case devicemanager:
				showDeviceManagerFragment();
				break;
			case door:
				showDoorFragment( info );
				if ( info != null ) {
					boolean isFreeRelease = info.getBoolean( "isPushAlarmBox", false );
					boolean isDeleteAlarm = info.getBoolean( "isAlarmBoxPushEvent", false );
					if ( !isFreeRelease && !isDeleteAlarm ) {
						updateSelected = true;
					} else {
						updateSelected = false;
					}
				}
				break;
			case alarmbox:
				showDeviceFragment( info );
				break;
			case localfile:
				showLocalFileFragment( info );
				break;
			case user:
				showUserFragment( info );
				break;
		}

		if ( updateSelected ) {
			// The row index comes from the presenter, which holds the current menu order.
			updateMenuSelection( this.mPresenter.indexOfMode( mode ) );
		}
	}

	/**
	 * The whole list is redrawn so the old selected row loses its highlight too.
	 */
	public void updateMenuSelection( int index ) {
		menuAdapter.setSelectedPosition( index );
		menuAdapter.notifyDataSetChanged();
	}

	private void showCloudFragment() {
		Fragment cloudFragment = ProviderLocator.getDmssCompatibleProvider().getCloudFragment();
		replaceFragment( cloudFragment );
	}

	private void showFavoriteFragment() {
		Fragment favoriteFragment = ProviderLocator.getDmssCompatibleProvider().getFavoriteFragment();
		replaceFragment( favoriteFragment );
	}

	/**
	 * Picks an alarm box: the device with "box_id" when the bundle has one that exists, otherwise
	 * the first of the type-3 devices followed by the type-2 ones. A missing key reads as id 0.
	 * When the id is found the caller's bundle itself receives the extras; otherwise a fresh
	 * bundle is used and the caller's other extras are dropped.
	 */
	private void showDeviceFragment( Bundle info ) {
		Bundle destination = info;
		Device alarmbox = null;
		if ( info != null ) {
			int boxId = info.getInt( "box_id" );
			alarmbox = DeviceManager.instance().getDeviceByID( boxId );
			if ( alarmbox == null ) {
				destination = new Bundle();
				// Type-3 devices come first, so with both kinds present index 0 is a type-3
				// device.
				List<Device> xmDeviceList = DeviceManager.instance().getAllDevice( 2 );
				List<Device> bellDeviceList = DeviceManager.instance().getAllDevice( 3 );
				if ( bellDeviceList == null || bellDeviceList.size() == 0 ) {
					bellDeviceList = new ArrayList<Device>();
				}
				if ( xmDeviceList != null && xmDeviceList.size() > 0 ) {
					bellDeviceList.addAll( xmDeviceList );
				}
				if ( bellDeviceList.size() == 0 ) {
					alarmbox = null;
				} else {
					alarmbox = bellDeviceList.get( 0 );
				}
			}
		} else {
			destination = new Bundle();
			List<Device> xmDeviceList = DeviceManager.instance().getAllDevice( 2 );
			List<Device> bellDeviceList = DeviceManager.instance().getAllDevice( 3 );
			if ( bellDeviceList == null || bellDeviceList.size() == 0 ) {
				bellDeviceList = new ArrayList<Device>();
			}
			if ( xmDeviceList != null && xmDeviceList.size() > 0 ) {
				bellDeviceList.addAll( xmDeviceList );
			}
			if ( bellDeviceList.size() == 0 ) {
				alarmbox = null;
			} else {
				alarmbox = bellDeviceList.get( 0 );
			}
		}

		// "alarmBoxInfo" is null when no device of either type exists.
		destination.putSerializable( "alarmBoxInfo", alarmbox );
		Fragment deviceFragment;
		// Only a type-3 device opens the control screen, with the device and control-mode flag;
		// anything else, including null, opens the plain alarm box screen.
		if ( alarmbox != null && alarmbox.getType() == 3 ) {
			destination.putBoolean( "isAlarmControlMode", true );
			destination.putSerializable( "device", alarmbox );
			deviceFragment = ProviderLocator.getDmssCompatibleProvider().getAlarmBoxControlFragment();
			deviceFragment.setArguments( destination );
		} else {
			deviceFragment = ProviderLocator.getDmssCompatibleProvider().getAlarmBoxFragment();
			deviceFragment.setArguments( destination );
		}

		replaceFragment( deviceFragment );
	}

	private void showDoorFragment( Bundle info ) {
		Fragment doorFragment = ProviderLocator.getDmssCompatibleProvider().getDoorFragment( info );
		replaceFragment( doorFragment );
	}

	private void showPlaybackFragment() {
		// Plain playback always starts with an empty bundle, ignoring any passed data.
		Fragment playbackFragment = ProviderLocator.getDmssCompatibleProvider().getPlaybackFragment( new Bundle(), PlayParentFragment.TYPE_PLAYBACK );
		replaceFragment( playbackFragment );
	}

	private void showDeviceManagerFragment() {
		Fragment destination = ProviderLocator.getDmssCompatibleProvider().getDeviceManagerFragment();
		replaceFragment( destination );
	}

	private void showLocalFileFragment( Bundle info ) {
		Fragment destination = ProviderLocator.getDmssCompatibleProvider().getLocalFileFragment();
		destination.setArguments( info );
		replaceFragment( destination );
	}

	private void showPreviewFragment( Bundle info ) {
		Fragment destination = ProviderLocator.getDmssCompatibleProvider().getPreviewFragment( info );
		replaceFragment( destination );
	}

	private void showPreviewNavFragment( Bundle info ) {
		Fragment destination = ProviderLocator.getDmssCompatibleProvider().getPreviewNavFragment( info );
		replaceFragment( destination );
	}

	/**
	 * The user mode shows the same settings screen.
	 */
	private void showUserFragment( Bundle info ) {
		showSettingsFragment( info );
	}

	private void showSettingsFragment( Bundle info ) {
		Fragment destination = ProviderLocator.getDmssCompatibleProvider().getSettingsFragment();
		destination.setArguments( info );
		replaceFragment( destination );
	}

	/**
	 * Every show method ends here; the subclass decides how the fragment is placed.
	 */
	protected abstract void replaceFragment( Fragment fragment );

	/**
	 * Called on menu taps before a different row opens.
	 */
	protected abstract void clearFragmentStack();

	@Override
	public void onWindowFocusChanged( boolean hasFocus ) {
		super.onWindowFocusChanged( hasFocus );
		MethodTrace.traceWindowFocus( this, hasFocus );
	}

	/**
	 * Called after a re-login event with code "0" has logged the user out.
	 */
	protected abstract void navigateToLogin();

}
