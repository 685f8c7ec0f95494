package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.whitenoise.view.adapter.WhiteNoiseAdapter;
import com.lorvedor.app.feature.whitenoise.view.customview.ColorView;
import com.lorvedor.app.feature.whitenoise.view.customview.TimerView;
import com.lorvedor.app.feature.whitenoise.view.customview.WhiteNoiseRecycleView;
import com.lorvedor.app.feature.whitenoise.view.timer.SelectTimeFragment;
import com.lorvedor.app.feature.whitenoise.view.timer.TimePickerFragment;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di.component.ViewInjector;
import app.relax.dialog.RelaxNameDialogFragment;
import contract.WhiteNoiseTabPresenter;
import event.CustomTimerEvent;
import event.RelaxEvent;
import event.RelaxNameEvent;
import event.SelectedIconEvent;
import event.TimerEvent;
import event.WhiteNoiseEvent;
import mvp.MvpPresenter;
import view.WhiteNoiseView;

/**
 * The white-noise tab: the sound list with play, volume, mute, stop, random, timer and save, and
 * each sound's options. Playback runs in the bound MediaService, whose state the list mirrors.
 */
public class WhiteNoiseFragment extends BaseFragment implements WhiteNoiseView,
        WhiteNoiseAdapter.WhiteNoiseItemListener, MediaService.PlaybackListener {
    // SettingModel display mode that shows the sounds as a list; any other shows the grid
    private static final int DISPLAY_MODE_LIST = 100;
    // Mode 2 of the name dialog renames a mix on the relax tab; this one saves a new mix
    private static final int MODE_SAVE_RELAX = 1;
    // BaseActivity.onActivityResult rewards a sent invite under this request code
    private static final int RC_APP_INVITE = 10002;

    public WhiteNoiseRecycleView mRecyclerView;
    public ImageView mMuteImage;
    public ImageView mTimerImage;
    public ImageView mStopButton;
    public ImageView mRandomButton;
    public ImageView mSaveButton;
    public ColorView mColorView;
    public TimerView mTimerView;

    public WhiteNoiseTabPresenter presenter;

    public WhiteNoiseAdapter adapter;

    public MediaService mediaService;

    /**
     * Set true only in onServiceConnected; while false, mediaService may still point at a service
     * that is no longer connected.
     */
    public boolean serviceBound = false;
    /**
     * Set when a new sound arrives while unbound; the service loads the sounds again on binding.
     */
    public boolean reloadOnConnect = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The LocalBinder cast requires the service to run in this process.
            mediaService = ((MediaService.LocalBinder) service).getService();
            serviceBound = true;
            // The reload comes first, so the state read below is taken after it.
            if (reloadOnConnect) {
                reloadOnConnect = false;
                mediaService.loadWhiteNoises();
            }
            // Added on every connect and removed in onStop, so each start registers this fragment
            // once.
            mediaService.addListener(WhiteNoiseFragment.this);
            // Hands over the state the service already holds, so the list reflects playback that
            // began before this start.
            bindPlaybackState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is reset; the binding itself stays until onStop unbinds.
            serviceBound = false;
        }
    };

    /**
     * Hands the service's mute, timer and playing state to the presenter, which merges it into
     * the sound list.
     */
    public final void bindPlaybackState() {
        presenter.bindPlaybackState(mediaService.isMuted(), mediaService.isTimerRunning(),
                mediaService.getWhiteNoiseModels());
    }

    public final List<WhiteNoiseModel> getPlayingModels() {
        // Returns null, not an empty list, while unbound; callers pass that on to the presenter as
        // it is.
        return serviceBound ? mediaService.getWhiteNoiseModels() : null;
    }

    public final List<WhiteNoiseModel> getCheckedModels() {
        // Rows checked in the adapter, in list order; empty, never null, when none are checked or
        // no list is set yet.
        List<WhiteNoiseModel> checked = new ArrayList<>();
        if (adapter.models != null) {
            for (WhiteNoiseModel model : adapter.models) {
                if (model.isChecked()) {
                    checked.add(model);
                }
            }
        }
        return checked;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is rebuilt on every start: settings and catalogue are loaded again and merged
        // with what the service plays once it is connected.
        presenter.resetAll();
        Intent playIntent = new Intent(requireActivity(), MediaService.class);
        // BIND_AUTO_CREATE starts the service if needed; onServiceConnected follows later on the
        // main thread.
        requireActivity().bindService(playIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a connected service holds this listener.
        if (serviceBound) {
            mediaService.removeListener(this);
        }
        // onStart bound the service, so the binding is released even when it has not connected
        // yet or was lost.
        requireActivity().unbindService(serviceConnection);
        serviceBound = false;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // A new adapter for each inflated view; its rows arrive later through showWhiteNoises.
        adapter = new WhiteNoiseAdapter(requireActivity(), this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // The host activity must implement ViewInjector. Injection must come before attachView,
        // which is called on the injected presenter.
        getActivityAs(ViewInjector.class).injectWhiteNoiseFragment(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_white_noise;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    public void onMuteClick() {
        presenter.toggleMute();
    }

    public void onTimerClick() {
        presenter.toggleTimer();
    }

    public void onStopClick() {
        presenter.stopAllAndResetTimer();
    }

    public void onRandomClick() {
        presenter.stopAll();
    }

    public void onSaveClick() {
        // Mode 1 saves the checked sounds as a new mix. The chosen name comes back as a
        // RelaxNameEvent.
        RelaxNameDialogFragment.newInstance(MODE_SAVE_RELAX, null)
                .show(getChildFragmentManager(), RelaxNameDialogFragment.class.getName());
    }

    public void onTimerCancelClick() {
        presenter.cancelTimer();
        showTimerMessage(getString(R.string.white_noise_timer_stop));
    }

    @Override
    public void onVolumeChanged(WhiteNoiseModel whiteNoiseModel) {
        presenter.adjustVolume(whiteNoiseModel);
    }

    /**
     * A premium sound starts only when bought or unlocked for this session; otherwise the ways to
     * unlock it are offered. A playing sound can always be stopped.
     */
    @Override
    public void onItemClick(WhiteNoiseModel whiteNoiseModel) {
        if (!whiteNoiseModel.isChecked() && isLocked(whiteNoiseModel)) {
            offerUnlock(whiteNoiseModel);
            return;
        }
        presenter.toggleWhiteNoise(whiteNoiseModel);
    }

    /**
     * Neither free, nor bought, nor unlocked for this session.
     */
    private static boolean isLocked(WhiteNoiseModel model) {
        return !model.isFree() && !model.isPurchased() && !model.isRunningByShare();
    }

    private void offerUnlock(WhiteNoiseModel model) {
        // Must be set before the dialog opens, because the reward, delete and icon events act on
        // getSelectedModel.
        presenter.setSelectedModel(model);
        new OptionDialog().show(getChildFragmentManager(), OptionDialog.class.getSimpleName());
    }

    @Override
    public void onOptionClick(WhiteNoiseModel whiteNoiseModel) {
        presenter.setSelectedModel(whiteNoiseModel);
        new OptionActionDialog().show(getChildFragmentManager(), OptionActionDialog.class.getSimpleName());
    }

    @Override
    public void showTimerDialog() {
        new SelectTimeFragment().show(getChildFragmentManager(), SelectTimeFragment.class.getSimpleName());
    }

    @Override
    public void showTimerMessage(String message) {
        showToast(message);
    }

    @Override
    public void setMuteState(boolean muted) {
        mMuteImage.setImageResource(muted ? R.drawable.ic_volume_off_black_24dp : R.drawable.ic_volume_up_black_24dp);
    }

    @Override
    public void showWhiteNoises(List<WhiteNoiseModel> models) {
        adapter.setModels(models);
    }

    /**
     * With autoPlay the list scrolls to its end, where a newly added sound sorts.
     */
    @Override
    public void showWhiteNoisesWithLatest(List<WhiteNoiseModel> models, boolean autoPlay) {
        adapter.setModels(models);
        if (autoPlay && models != null && !models.isEmpty()) {
            // Scrolls to the last index: with 5 sounds, row 4.
            mRecyclerView.scrollToPosition(models.size() - 1);
        }
    }

    @Override
    public void setTimerState(boolean running) {
        // The cancel button shows only while a timer runs; without one no countdown is left.
        mTimerView.mCancelButton.setVisibility(running ? View.VISIBLE : View.GONE);
        if (!running) {
            mTimerView.setDisplayTime("");
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        // At half alpha when nothing plays; the button still takes taps.
        mStopButton.setAlpha(playing ? 1f : 0.5f);
    }

    @Override
    public void showSetting(SettingModel setting) {
        if (setting.getDisplayMode() == DISPLAY_MODE_LIST) {
            mRecyclerView.showList();
            adapter.showList();
        } else {
            mRecyclerView.showGrid();
            adapter.showGrid();
        }
        // Setting the adapter again drops the rows inflated for the other mode.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        showAlertDialog(getString(R.string.error_title), message);
    }

    @Override
    public void setRemoved(boolean removed) {
        if (removed) {
            showToast(getString(R.string.white_noise_delete_success));
            // Passes the service's playing list, so the reloaded rows keep their playing state;
            // null while unbound.
            presenter.reloadWhiteNoise(getPlayingModels());
        } else {
            showToast(getString(R.string.white_noise_delete_fail));
        }
    }

    @Override
    public void setSaved(boolean saved) {
        if (saved) {
            showToast(getString(R.string.white_noise_edit_success));
            // The edit changed the model in place, so the rows only need redrawing.
            adapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.white_noise_edit_fail));
        }
    }

    @Override
    public void setRelaxSaved(boolean saved) {
        if (saved) {
            // Tells the relax tab, through the event bus, that the saved mixes changed.
            EventBus.getDefault().post(WhiteNoiseEvent.UPDATE_RELAX_VIEW);
            showToast(getString(R.string.relax_create_result_success));
        } else {
            showError(getString(R.string.relax_create_result_fail));
        }
    }

    @Override
    public void onUpdated() {
        // Called by the service, which holds this listener only after onServiceConnected has set
        // mediaService.
        presenter.reloadWhiteNoise(mediaService.getWhiteNoiseModels());
    }

    @Override
    public void onTimerTick(String time) {
        mTimerView.setDisplayTime(time);
    }

    @Override
    public void onPlaybackStopped() {
        presenter.resetWhiteNoises();
    }

    @Override
    public void onTimerStateChanged(boolean isRunning) {
        // Both changes re-read the whole state from the service instead of using the argument.
        bindPlaybackState();
    }

    @Override
    public void onMuteChanged(boolean toMuted) {
        bindPlaybackState();
    }

    /**
     * A mix starts only when each of its sounds would play on a tap; a locked one is selected and
     * the ways to unlock it are offered instead. Stopping a mix always goes through.
     */
    @Subscribe
    public void onEvent(RelaxEvent event) {
        if (event.getModel().isPlaying() && event.getModel().getWhiteNoiseModels() != null
                && adapter.models != null) {
            for (WhiteNoiseModel sound : event.getModel().getWhiteNoiseModels()) {
                for (WhiteNoiseModel model : adapter.models) {
                    // Matched by type against the adapter's rows, whose free, purchased and
                    // session flags decide the lock.
                    if (model.getType() == sound.getType() && isLocked(model)) {
                        // Only the first locked sound found is offered; the rest of the mix is not
                        // checked.
                        offerUnlock(model);
                        // The mix did not start: the relax tab shows again what the service plays.
                        event.getModel().setPlaying(false);
                        if (serviceBound) {
                            mediaService.notifyListenersUpdated();
                        }
                        return;
                    }
                }
            }
        }
        presenter.playRelax(event.getModel());
    }

    @Subscribe
    public void onEvent(SelectedIconEvent event) {
        // The icon applies to the model selected when the option dialog opened.
        WhiteNoiseModel model = presenter.getSelectedModel();
        model.setIconic(event.getIcon().getIcon());
        model.setIcon(0);
        presenter.saveWhiteNoise(model);
    }

    @Subscribe
    public void onEvent(TimerEvent event) {
        // Hours and minutes summed in milliseconds: 1 h 30 min gives 3,600,000 + 1,800,000 =
        // 5,400,000.
        presenter.startTimer(TimeUnit.HOURS.toMillis(event.getHours()) + TimeUnit.MINUTES.toMillis(event.getMinutes()));
    }

    @Subscribe
    public void onEvent(CustomTimerEvent event) {
        // A custom duration opens the picker instead of starting a timer.
        new TimePickerFragment().show(getChildFragmentManager(), TimePickerFragment.class.getSimpleName());
    }

    @Subscribe
    public void onEvent(RelaxNameEvent event) {
        // Mode 2 is a rename, handled by the relax tab.
        if (event.getType() != 2) {
            // The mix holds the rows that are checked at the moment the name comes back.
            presenter.saveRelax(event.getName(), getCheckedModels());
        }
    }

    @Subscribe
    public void onEvent(WhiteNoiseEvent event) {
        switch (event) {
            case DELETE_WHITE_NOISE:
                presenter.removeWhiteNoise(presenter.getSelectedModel());
                break;
            case EDIT_ICON_WHITE_NOISE:
                new IconDialog().show(getChildFragmentManager(), IconDialog.class.getSimpleName());
                break;
            case SHARE_FB_TO_USE:
                getBaseActivity().shareApp();
                break;
            case INVITE_FB_TO_USE:
            // Both invite events open the same invite screen.
            case INVITE_TO_USE:
                Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.share_invite_friends))
                        .setMessage(getString(R.string.share_install))
                        .build();
                // Started from the activity, not the fragment, so the result reaches
                // BaseActivity.onActivityResult under RC_APP_INVITE.
                requireActivity().startActivityForResult(intent, RC_APP_INVITE);
                break;
            case VIEW_ADS_TO_USE:
                getBaseActivity().showRewardedAd();
                break;
            case REWARDED_USE_CONTENT:
                // The reward lets the premium sound that asked for it play this once.
                WhiteNoiseModel model = presenter.getSelectedModel();
                // A checked sound already plays, and toggling it would stop it, so only an
                // unchecked one is started.
                if (model != null && !model.isChecked()) {
                    // This session flag makes isLocked false for the sound.
                    model.setRunningByShare(true);
                    presenter.toggleWhiteNoise(model);
                }
                break;
            case REFRESH_WHITE_NOISE_VIEW:
                presenter.reloadWhiteNoise(getPlayingModels());
                break;
            case SHOW_NEW_WHITE_NOISE:
                // The service loads the sounds again so that it can play the new one, now or once
                // bound again.
                if (serviceBound) {
                    mediaService.loadWhiteNoises();
                } else {
                    reloadOnConnect = true;
                }
                presenter.loadWhiteNoiseList(getPlayingModels(), true);
                break;
            default:
                break;
        }
    }
}
