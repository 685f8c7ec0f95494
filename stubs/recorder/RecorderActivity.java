package recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import java.io.IOException;

/**
 * Stand-in for the audio-recorder library the record list was written for (not served): a plain
 * screen that records from the microphone into the file it is given with MediaRecorder. Its one
 * button stops and answers RESULT_OK, or RESULT_CANCELED when the capture failed; Back stops and
 * answers RESULT_CANCELED.
 */
public class RecorderActivity extends Activity {

    public static final String EXTRA_FILE_PATH = "recorder.extra.FILE_PATH";
    public static final String EXTRA_COLOR = "recorder.extra.COLOR";

    private MediaRecorder recorder;

    public static Intent newIntent(Context context, String filePath, int color) {
        return new Intent(context, RecorderActivity.class)
                .putExtra(EXTRA_FILE_PATH, filePath)
                .putExtra(EXTRA_COLOR, color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button stop = new Button(this);
        stop.setText("Stop");
        stop.setBackgroundColor(getIntent().getIntExtra(EXTRA_COLOR, 0xFF000000));
        stop.setTextColor(0xFFFFFFFF);
        stop.setOnClickListener(v -> finishWith(RESULT_OK));
        setContentView(stop);

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
        } else {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setOutputFile(getIntent().getStringExtra(EXTRA_FILE_PATH));
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            finishWith(RESULT_CANCELED);
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopping right after the start leaves no valid audio: the capture failed.
                resultCode = RESULT_CANCELED;
            }
            recorder.release();
            recorder = null;
        }
        setResult(resultCode);
        finish();
    }
}
