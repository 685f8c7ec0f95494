/*
 * Lists the callbacks a presenter uses to drive the record list screen. They report loaded
 * records, the results of create, convert and delete, and changes in recording and playback state;
 * the presenter also reads the screen's context.
 */
package view;

import android.content.Context;

import com.lorvedor.app.model.RecordModel;

import java.util.List;

/**
 * The record list screen as its presenter (record.RecordListPresenter) sees it.
 */
public interface RecordListView {

    Context getContext();

    void onRecordsLoaded(List<RecordModel> records);

    void showError(String error);

    void onRecordCreated(boolean success);

    void onConvertResult(boolean success);

    void onRecordDeleted(boolean success);

    void onRecordingPaused(boolean paused);

    void onPlayingChanged(boolean playing);

    void onRecordingChanged(boolean recording);
}
