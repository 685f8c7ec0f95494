/*
 * Shows saved relax combos in a RecyclerView, with an empty view when there are none, and forwards
 * adapter taps to the presenter. A tap toggles playback, delete asks for confirmation, and a long
 * click opens the name dialog, whose result returns as a RelaxNameEvent of type 2. Between onStart
 * and onStop the fragment binds to MediaService. On connection it reads the play state, syncs the
 * presenter and registers for playback callbacks; onStop removes the listener and then unbinds.
 * UPDATE_RELAX_VIEW events, from this fragment or elsewhere, make the presenter reload the list.
 */
package com.lorvedor.app.feature.whitenoise.view.list;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.whitenoise.view.adapter.RelaxAdapter;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.whitenoise.pro.R;

import app.di.component.ViewInjector;

import contract.RelaxView;

import app.relax.dialog.RelaxNameDialogFragment;

import event.RelaxNameEvent;
import event.WhiteNoiseEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;

import contract.RelaxTabPresenter;

import analytics.Analytics;
import util.ToastUtils;

/**
 * Lists saved relax combos, forwards taps to the RelaxTabPresenter, and mirrors playback
 * state from a bound MediaService.
 */
public class RelaxFragment extends BaseFragment implements RelaxView, RelaxAdapter.OnRelaxActionListener, MediaService.PlaybackListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.boxEmpty)
    public View mEmptyView;
    @BindView(R.id.tvEmpty)
    public TextView mEmptyText;

    @Inject
    public RelaxTabPresenter presenter;

    public RelaxAdapter adapter;

    /**
     * Set by showEditDialog and read when the edited name arrives; it stays null until the first
     * long click.
     */
    public RelaxModel selectedModel;

    /**
     * A snapshot taken only when the service connects; later changes arrive through the listener
     * callbacks.
     */
    public boolean playing;

    public MediaService mediaService;

    /**
     * True only between onServiceConnected and onServiceDisconnected or unbindMediaService. It
     * guards adding and removing the listener.
     */
    public boolean serviceBound = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MediaService.LocalBinder binder = (MediaService.LocalBinder) service;
            mediaService = binder.getService();
            serviceBound = true;
            // The presenter is synced to the current state first, and only then is this fragment
            // registered for further playback changes.
            playing = mediaService.isPlayingSound();
            refreshPlayback();
            attachListener();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag clears, so attachListener and detachListener do nothing until the next
            // connection.
            serviceBound = false;
        }
    };

    /**
     * Dismisses the confirm dialog, logs the event, then asks the presenter to delete; which is
     * not used.
     */
    private void deleteCombo(RelaxModel model, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // log the event
        Analytics.getInstance(requireActivity()).logEvent("delete_combo");
        // delete the model
        presenter.deleteRelax(model);
    }

    /**
     * Negative-button handler; it closes the dialog without deleting.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Analytics.getInstance(requireActivity()).logScreen("relax_combo");
    }

    public final void bindMediaService() {
        Intent playIntent = new Intent(requireActivity(), MediaService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, so binding works even when
        // nothing is playing.
        requireActivity().bindService(playIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * When playing, the presenter marks the service's current combo as playing; otherwise it
     * clears all playing states.
     */
    public final void refreshPlayback() {
        if (playing) {
            presenter.showPlaying(mediaService.getRelaxModel());
        } else {
            presenter.stopAll();
        }
    }

    public final void attachListener() {
        if (serviceBound) {
            mediaService.addListener(this);
        }
    }

    public final void detachListener() {
        if (serviceBound) {
            mediaService.removeListener(this);
        }
    }

    @Override
    public void showRelaxes(List<RelaxModel> models) {

        // A null list is treated as empty. For example, zero models hides the list and shows the
        // empty view, while one or more does the reverse.
        if (models == null) {
            models = new ArrayList<>();
        }

        adapter.setModels(models);

        if (models.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the class name against every running service the system reports; the first
        // match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public final void showEditDialog(RelaxModel model) {
        this.selectedModel = model;
        // Type 2 marks an edit; onEvent(RelaxNameEvent) acts only on that type.
        RelaxNameDialogFragment fragment = RelaxNameDialogFragment.newInstance(2, model);
        fragment.show(getFragmentManager(), RelaxNameDialogFragment.class.getName());
    }

    /**
     * onStart bound the service, so the binding is released even when it has not connected yet
     * or was lost.
     */
    public final void unbindMediaService() {
        requireActivity().unbindService(serviceConnection);
        serviceBound = false;
    }

    @Override
    public void onSoundClick(RelaxModel model) {
        // log playback event
        Analytics.getInstance(requireActivity()).logPlay(model.getName());
        // trigger playing model
        presenter.togglePlay(model);
    }

    @Override
    public void onRelaxSaved(boolean success) {
        // On success, UPDATE_RELAX_VIEW is posted, and this fragment's own onEvent turns it into a
        // list refresh.
        if (success) {
            // show success message
            EventBus.getDefault().post(WhiteNoiseEvent.UPDATE_RELAX_VIEW);
            ToastUtils.show(requireActivity(), getString(R.string.relax_create_result_success));
        } else {
            // show fail message
            showAlertDialog(null, getString(R.string.relax_create_result_fail));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isServiceRunning(MediaService.class);
        // Binding happens on every start and is paired with the unbind in onStop.
        bindMediaService();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching must come before unbinding, because unbindMediaService clears serviceBound and
        // detachListener would then skip the removal.
        detachListener();
        unbindMediaService();
    }

    @Override
    public void onDeleteClick(RelaxModel model) {
        // Delete happens only through the positive button; the negative one just dismisses.
        showConfirmDialog(getString(R.string.relax_delete_title)
                , getString(R.string.relax_delete_message), (dialog, which) -> deleteCombo(model, dialog, which), (dialog, which) -> dismissDialog(dialog, which));
    }

    @Override
    public void onPlaybackStopped() {
        // Service callbacks can arrive when the fragment is not active, so presenter updates are
        // skipped then.
        if (isFragmentActive()) {
            presenter.stopAll();
        }
    }

    @Override
    public void onUpdated() {
        if (isFragmentActive()) {
            presenter.showPlaying(mediaService.getRelaxModel());
        }
    }

    /**
     * Timer and mute changes are ignored by this list.
     */
    @Override
    public void onTimerStateChanged(boolean running) {

    }

    @Override
    public void onTimerTick(String formattedTime) {

    }

    @Override
    public void onMuteChanged(boolean isMuted) {

    }

    @Override
    public void onSoundLongClick(RelaxModel model) {
        showEditDialog(model);
    }

    @Subscribe
    public void onEvent(WhiteNoiseEvent event) {
        if (WhiteNoiseEvent.UPDATE_RELAX_VIEW == event) {
            presenter.refresh();
        }
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String message) {
        showAlertDialog(getString(R.string.error_title), message);
    }

    /**
     * Besides the base ad loading, this also reloads the combo list.
     */
    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        presenter.refresh();
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();

        // The adapter is created here, so showRelaxes must not run before the view is inflated.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new RelaxAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * presenter is null until the injection here, so attachView must follow it.
     */
    @Override
    public void initViews() {

        // inject dependencies
        getActivityAs(ViewInjector.class).injectRelaxFragment(this);

        // attach presenter
        presenter.attachView(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_relax;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onEvent(RelaxNameEvent event) {
        // Only edit results are handled; the new name is written into selectedModel and the whole
        // model is saved. onRelaxSaved reports the outcome.
        if (event.getType() == 2) {
            String editedName = event.getName();
            // log the event
            Analytics.getInstance(requireActivity()).logEvent("edit_combo");
            // update the name
            selectedModel.setName(editedName);
            // trigger update
            presenter.saveRelax(selectedModel);
        }
    }
}
