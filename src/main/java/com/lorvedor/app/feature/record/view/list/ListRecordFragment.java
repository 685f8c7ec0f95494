/*
 * Shows the saved voice records in a list and drives capture, playback and record actions through
 * RecordListPresenter, which reports back through the RecordListView methods here. Tapping add
 * stops media playback and starts RecordService. It then checks storage and audio permissions,
 * prepares an output file and launches the recorder with request code 2. The recorder's result
 * either saves a new RecordModel or deletes the file. Between onStart and onStop the fragment
 * binds RecordService; once connected, it syncs the presenter with the service state and registers
 * itself as the service's listener. Option, delete, rename, open-folder and convert actions arrive
 * as EventBus events and act on the presenter's selected record.
 */
package com.lorvedor.app.feature.record.view.list;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;
import com.lorvedor.app.feature.record.view.adapter.RecordAdapter;
import com.lorvedor.app.feature.record.view.option.OptionRecordDialog;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.snackbar.Snackbar;

import mvp.MvpPresenter;
import record.RecordListPresenter;
import event.PlaybackPositionEvent;
import event.RecordAction;
import event.RenameRecordEvent;
import event.WhiteNoiseEvent;
import view.RecordListView;
import app.ui.dialog.EnterNameDialogFragment;
import app.di.component.ViewInjector;
import org.greenrobot.eventbus.Subscribe;
import analytics.Analytics;
import util.DateUtil;
import app.storage.FileStorage;
import recorder.RecorderActivity;
import org.greenrobot.eventbus.EventBus;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListRecordFragment extends BaseFragment implements RecordListView, RecordAdapter.RecordClickListener, EasyPermissions.PermissionCallbacks, RecordService.PlaybackListener
{
	@BindView(R.id.recyclerView)
	public RecyclerView mRecyclerView;

	@BindView(R.id.record_layout)
	public View mRecordLayout;

	@BindView(R.id.boxEmpty)
	public View mEmptyLayout;

	/**
	 * Path of the file the recorder writes into. It is set by prepareOutputFile and read when the
	 * recorder returns, so it is kept in the saved state.
	 */
	public String currentPath;
	public RecordListPresenter presenter;
	public RecordAdapter adapter;
	/**
	 * Copied from the service's isPlaying when the service connects; syncState branches on it.
	 */
	public boolean recording;
	/**
	 * Null until onServiceConnected runs, and it keeps its last reference afterwards. serviceBound
	 * holds the bindService return value and is cleared on unbind.
	 */
	public RecordService recordService;
	public boolean serviceBound = false;
	/**
	 * Updated by onMuteChanged, on connect, and through setPaused.
	 */
	public boolean paused = false;

	// LIFECYCLE
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A capture can finish after the screen was recreated, so its file path is restored.
		if (savedInstanceState != null)
		{
			currentPath = savedInstanceState.getString("currentPath");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("currentPath", currentPath);
	}


	@Override
	public void onStart()
	{
		super.onStart();
		isServiceRunning(RecordService.class);
		// Binding here pairs with the unbind in onStop, so the fragment listens to the service
		// only while it is started.
		bindRecordService();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Listeners are cleared before unbinding, while recordService still refers to the
		// connected service.
		unregisterListener();
		unbindRecordService();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result so EasyPermissions can call onPermissionsGranted or
		// onPermissionsDenied, and can rerun the method annotated with the matching request code.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only the recorder's request code 2 is handled here.
		if (requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && requestCode == 2)
		{
			// RESULT_OK saves the file as a new record, and a cancelled capture deletes the file
			// prepared for it. Any other result code leaves the file as it is.
			if (resultCode == Activity.RESULT_OK)
			{
				saveNewRecord();
			}
			else if (resultCode == Activity.RESULT_CANCELED)
			{
				File file = new File(currentPath);
				FileStorage.deleteFile(file);
			}
		}
	}

	@Override
	public void showError(String error)
	{
		// Errors that arrive after the fragment is no longer active are dropped instead of shown.
		if (isFragmentActive())
		{
			showAlertDialog(getString(R.string.error_title), error);
		}
	}

	// END LIFECYCLE
	@OnClick(R.id.fabAdd)
	public void onCreateClick()
	{
		Analytics.getInstance(getActivity()).logEvent("create_record");
		openRecordScreen();
	}

	/**
	 * Request code 1 matches the permission request below, so EasyPermissions calls this method
	 * again once all three permissions are granted.
	 */
	@AfterPermissionGranted(1)
	public void openRecordScreen()
	{
		// stop play if exist.
		MediaService.stop(getContext(), -1);
		// Playback is stopped and the record service started before the permission check, so both
		// happen even when permissions are still missing.
		RecordService.start(getContext());

		String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO };
		if (EasyPermissions.hasPermissions(getActivity(), perms))
		{
			createFolders();
			// The output file is prepared only when the base activity's interstitial step calls
			// back.
			getBaseActivity().showInterstitialAdIfDue(() -> prepareOutputFile());
		}
		else
		{
			EasyPermissions.requestPermissions(this, getString(R.string.record_permission_write_external_and_record), 1, perms);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms)
	{

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms)
	{
		// Some permissions have been denied
		// Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
		// This will display a dialog directing them to enable the permission in app settings.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
		{
			new AppSettingsDialog.Builder(this).build().show();
		}
	}

	@Override
	public void onMuteChanged(boolean paused)
	{
		this.paused = paused;
	}

	// RECORD
	public final void prepareOutputFile()
	{
		// The timestamp names the file, so two captures in the same second get the same path. That
		// is why an existing file at that path is deleted before it is created again.
		String strDateTime = DateUtil.formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss");

		String recordPath;

		// With external storage mounted, the path comes from FileStorage.voiceFileFormat.
		// Otherwise an .ogg file named Voice_ followed by the timestamp goes into the app's
		// private files directory.
		if (FileStorage.isExternalStorageMounted())
		{
			recordPath = String.format(Locale.US, FileStorage.voiceFileFormat, strDateTime);
		}
		else
		{
			String recordName = String.format(Locale.US, "Voice_%s.ogg", strDateTime);
			recordPath = new File(getContext().getFilesDir(), recordName).getPath();
		}

		File holderVoice = new File(recordPath);

		if (FileStorage.isFile(recordPath))
		{
			FileStorage.deleteFile(holderVoice);
		}

		// The file exists before the recorder starts. currentPath is set so onActivityResult can
		// save or delete it later.
		FileStorage.createFile(recordPath);

		currentPath = recordPath;

		// The recorder records into the prepared file and answers with request code 2.
		int color = getResources().getColor(R.color.colorPrimaryDark);
		startActivityForResult(RecorderActivity.newIntent(getContext(), recordPath, color), 2);
	}

	/**
	 * Builds the record from the file at currentPath. The name is the save time as text, createdAt
	 * is the save time in milliseconds, and the duration comes from the file's metadata. The
	 * presenter then creates the record.
	 */
	public final void saveNewRecord()
	{
		File recordFile = new File(currentPath);
		String createAt = DateUtil.formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss");

		RecordModel record = new RecordModel();
		record.setName(createAt);
		record.setPath(recordFile.getAbsolutePath());
		record.setDuration(readDuration(recordFile));
		record.setCreatedAt(System.currentTimeMillis());
		presenter.createRecord(record);
	}

	/**
	 * Returns the duration in milliseconds from the file's metadata. Release runs in finally, so
	 * the retriever is freed even if setDataSource or Long.parseLong throws.
	 */
	public final long readDuration(File file)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(file.getAbsolutePath());
			String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// The retriever gives no duration for an empty or unreadable file; it is saved as 0.
			return durationStr == null ? 0L : Long.parseLong(durationStr);
		}
		finally
		{
			// release is wrapped because it can throw IOException. That error is only printed, so
			// it does not replace the returned value or an exception already in flight.
			try
			{
				retriever.release();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * When missing, creates the app root and its data and images subfolders, checking each one
	 * separately so a partial layout gets completed. Does nothing when external storage is not
	 * mounted, which matches prepareOutputFile's fallback to internal storage.
	 */
	public final void createFolders()
	{
		if (FileStorage.isExternalStorageMounted())
		{
			String root = FileStorage.appPath;
			if (!FileStorage.isDirectory(root))
			{
				FileStorage.createDirectory("LorveDor");
			}

			if (!FileStorage.isDirectory(FileStorage.dataPath))
			{
				FileStorage.createDirectoryIn(root, "data");
			}

			if (!FileStorage.isDirectory(FileStorage.imagesPath))
			{
				FileStorage.createDirectoryIn(root, "images");
			}
		}
	}

	@Override
	public void onOptionClick(RecordModel model)
	{
		// The record is selected first, because the dialog's actions come back as RecordAction
		// events that act on presenter.getSelectedRecord().
		presenter.selectRecord(model);
		OptionRecordDialog optionDialog = new OptionRecordDialog();
		optionDialog.show(getFragmentManager(), OptionRecordDialog.class.getSimpleName());
	}

	@Override
	public void onRecordClick(RecordModel model)
	{
		Analytics.getInstance(getActivity()).logPlay(model.getName());
		// The tap is only logged here; the presenter handles playback.
		presenter.togglePlayback(model);
	}

	@Override
	public void onRecordCreated(boolean success)
	{
		String message = success ? getString(R.string.record_create_record_success) : getString(R.string.record_create_record_fail);
		Snackbar.make(mRecordLayout, message, Snackbar.LENGTH_LONG).show();
		// The list is refreshed whether or not creation succeeded.
		presenter.refresh();
	}

	@Override
	public void onConvertResult(boolean success)
	{
		String message = success ? getString(R.string.record_convert_success) : getString(R.string.record_convert_fail);
		Snackbar.make(mRecordLayout, message, Snackbar.LENGTH_LONG).show();
		// On success the white-noise tab is shown first. The event for the new white noise is
		// posted 1000 ms later through the fragment's handler.
		if (success)
		{
			EventBus.getDefault().post(WhiteNoiseEvent.SHOW_WHITE_NOISE_TAB);
			handler.postDelayed(() -> showNewWhiteNoise(), 1000);
		}
	}

	public static void showNewWhiteNoise()
	{
		EventBus.getDefault().post(WhiteNoiseEvent.SHOW_NEW_WHITE_NOISE);
	}

	@Override
	public void onRecordDeleted(boolean success)
	{
		String message = success ? getString(R.string.record_list_record_delete_success) : getString(R.string.record_list_record_delete_fail);
		Snackbar.make(mRecordLayout, message, Snackbar.LENGTH_LONG).show();
		presenter.refresh();
	}

	@Override
	public void onRecordChanged(RecordModel model)
	{
		presenter.uncheckRecord(model);
	}

	@Override
	public void onRecordsLoaded(List<RecordModel> records)
	{
		// A null list is treated as empty, so the adapter always gets a list. With 0 records
		// boxEmpty becomes VISIBLE; with 3 records it becomes GONE.
		if (records == null)
		{
			records = new ArrayList<>();
		}

		adapter.setRecords(records);
		mEmptyLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Subscribe
	public void onEvent(PlaybackPositionEvent event)
	{
		// Playback position updates from the EventBus are passed on to the presenter.
		presenter.setPosition(event.getPosition());
	}

	@Override
	public void onComplete()
	{
		// Service callbacks can arrive when the fragment is not active, so they are checked
		// against isFragmentActive first.
		if (isFragmentActive())
		{
			presenter.stopPlayback();
		}
	}

	@Override
	public void onStarted()
	{
		if (isFragmentActive())
		{
			// The presenter receives the service's playing and paused flags together with its
			// current record.
			presenter.setRecordState(recordService.isPlaying(), recordService.isPaused(), recordService.getRecord());
		}
	}

	@Override
	public void onPlayingChanged(boolean playing)
	{

	}

	// SERVICE CONNECTION
	@Override
	public void onRecordingChanged(boolean recording)
	{
		if (isFragmentActive())
		{
			onPlayingChanged(recording);
		}
	}

	@Override
	public void onRecordingPaused(boolean paused)
	{

	}

	/**
	 * Scans the running services for one whose class name matches. Integer.MAX_VALUE is passed so
	 * the list is not cut short by a limit.
	 */
	public final boolean isServiceRunning(Class<?> serviceClass)
	{
		ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (serviceClass.getName().equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
	}

	public ServiceConnection serviceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName className, IBinder service)
		{
			// The cast to RecordService.LocalBinder ties this connection to the service's local
			// binder.
			RecordService.LocalBinder binder = (RecordService.LocalBinder) service;
			recordService = binder.getService();
			serviceBound = true;
			// syncState runs before registerListener, so the presenter reflects the service state
			// before this fragment gets the service's callbacks.
			recording = recordService.isPlaying();
			paused = recordService.isPaused();
			syncState();
			registerListener();
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0)
		{
			// The binding stays until unbindRecordService, and recordService keeps its last
			// reference.
		}
	};

	// Brings the presenter in line with the state of the bound service
	public final void syncState()
	{
		// Needs a connected recordService, so it is only called from onServiceConnected. If the
		// service was playing, the presenter gets its full state; otherwise the presenter stops
		// playback. Both branches reapply the paused flag read on connect.
		if (recording)
		{
			presenter.setRecordState(recordService.isPlaying(), recordService.isPaused(), recordService.getRecord());
			setPaused(paused);
		}
		else
		{
			presenter.stopPlayback();
			setPaused(paused);
			onPlayingChanged(recordService.isPlaying());
		}
	}

	public final void bindRecordService()
	{
		Intent intent = new Intent(getActivity(), RecordService.class);
		// BIND_AUTO_CREATE starts the service if needed, and onServiceConnected fires
		// asynchronously; the binding is undone in onStop even if it has not connected yet.
		serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public final void registerListener()
	{
		// Called from onServiceConnected, after recordService has been set.
		if (serviceBound)
		{
			this.recordService.addListener(this);
		}
	}

	public final void unregisterListener()
	{
		// recordService is also checked because onStop can run after bindService succeeded but
		// before the connection arrived.
		if (serviceBound && recordService != null)
		{
			this.recordService.clearListeners();
		}
	}

	public final void unbindRecordService()
	{
		if (serviceBound)
		{
			// serviceBound is reset afterwards, so another onStop without a new bind does not
			// unbind twice.
			getActivity().unbindService(serviceConnection);
			serviceBound = false;
		}
	}

	// DIALOG
	@Subscribe
	public void onEvent(RecordAction action)
	{
		// Delete asks for confirmation first. Confirming deletes the selected record, and
		// cancelling only dismisses the dialog.
		if (RecordAction.DELETE == action)
		{
			showConfirmDialog(getString(R.string.relax_delete_title), getString(R.string.relax_delete_message), (dialog, which) -> onDeleteConfirmed(dialog, which), (dialog, which) -> onDeleteCancelled(dialog, which));
		}
		else if (RecordAction.EDIT == action)
		{
			showEditDialog(presenter.getSelectedRecord());
		}
		else if (RecordAction.OPEN_FOLDER == action)
		{
			// Sends a VIEW intent with a wildcard type for the selected record's file, shown in a
			// chooser titled "Open folder".
			Intent intent = new Intent(Intent.ACTION_VIEW);
			File file = new File(presenter.getSelectedRecord().getPath());
			// Other apps get the file through the app's FileProvider, with read access granted.
			intent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file), "*/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(intent, "Open folder"));
		}
		else if (RecordAction.CONVERT == action)
		{
			Analytics.getInstance(getActivity()).logEvent("convert_record");
			// Converts the selected record; a successful conversion leads to the white-noise
			// events in onConvertResult.
			presenter.convertToWhiteNoise(presenter.getSelectedRecord());
		}
	}

	@Subscribe
	public void onEvent(RenameRecordEvent event)
	{
		// Type 2 matches the value showEditDialog passes to EnterNameDialogFragment.newInstance,
		// so only renames started from this screen are applied.
		if (event.getType() == 2)
		{
			Analytics.getInstance(getActivity()).logEvent("edit_name_record");
			String newRecordName = event.getName();
			// The name is changed on the selected record object itself, which is then saved
			// through the presenter.
			presenter.getSelectedRecord().setName(newRecordName);
			presenter.saveRecord(presenter.getSelectedRecord());
		}
	}

	public final void showEditDialog(RecordModel record)
	{
		EnterNameDialogFragment dialog = EnterNameDialogFragment.newInstance(2, record);
		dialog.show(getFragmentManager(), EnterNameDialogFragment.class.getName());
	}

	public static void onDeleteCancelled(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	private void onDeleteConfirmed(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Analytics.getInstance(getActivity()).logEvent("delete_record");
		presenter.deleteRecord(presenter.getSelectedRecord());
	}

	@Override
	public void initViews()
	{
		// presenter is assigned nowhere in this class, so attachView relies on this injection
		// call. CreateRecordActivity supplies the ViewInjector through its Provider get.
		getActivityAs(ViewInjector.class).injectListRecordFragment(this);
		presenter.attachView(this);
	}

	@Override
	public void onViewInflated()
	{
		super.onViewInflated();
		// Rows are stacked vertically with a divider between them. The adapter reports taps back
		// to this fragment as its RecordClickListener.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

		adapter = new RecordAdapter(getContext(), this);
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.fragment_list_record;
	}

	@Override
	public boolean isEventBusEnabled()
	{
		// Enables the EventBus for this fragment, which the @Subscribe handlers depend on.
		return true;
	}

	@Override
	public MvpPresenter getPresenter()
	{
		return presenter;
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	@Override
	public void loadAdsIfEnabled()
	{
		super.loadAdsIfEnabled();
		// Records are loaded after the base class's ad step.
		presenter.loadRecords();
	}
}
