/*
 * Detail screen for one saved reading: onCreate takes the record from the intent extra, fills four
 * texts from it and hooks up the delete button. x, the delete step, runs as a suspend state
 * machine whose continuation carries the record, the log tag and the activity across the view
 * model's call. The screen returns RESULT_OK only when the view model reports a deletion;
 * otherwise it stays open with a toast.
 */
package com.dalnero.saht.heartRate.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.dalnero.saht.R;
import com.dalnero.saht.common.model.HeartRateMonitorData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.AppDefaults;
import app.heartrate.callbacks.HeartRateDetailContinuation;
import heartrate.viewmodel.HeartRateViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import meditation.DetailClickListener;

/** One saved record; its delete button asks in a bottom sheet, then deletes it by timestamp. */
public final class HeartRateDetailActivity extends AppDefaults {
    public final String tag = "HeartRateDetailActivity";
    public HeartRateMonitorData heartRateData;
    public String position;
    public HeartRateViewModel heartRateViewModel;

    public HeartRateDetailActivity() {
        super(9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_detail);
        // Created before the record is read, because x calls this view model directly.
        heartRateViewModel = new ViewModelProvider(this).get(HeartRateViewModel.class);
        // Unparcelled with HeartRateMonitorData's CREATOR, so it depends on that class's parcel
        // field order.
        heartRateData = getIntent().getParcelableExtra("heartRateData");
        position = getIntent().getStringExtra("position");
        // Without a record there is nothing to show or delete, so the screen closes before any
        // view is filled or the delete button is wired.
        if (heartRateData == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.heartRateDetailBpm)).setText(heartRateData.getBpm() + " " + getString(R.string.label_steps));
        ((TextView) findViewById(R.id.heartRateDetailActivity)).setText(heartRateData.getActivityPerformed());
        ((TextView) findViewById(R.id.heartRateDetailDate)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(heartRateData.getTimeStamp())));
        // A record saved without a zone shows an empty text rather than null.
        String zone = heartRateData.getZone();
        ((TextView) findViewById(R.id.heartRateDetailZone)).setText(zone != null ? zone : "");
        findViewById(R.id.heartRateDetailDelete).setOnClickListener(new DetailClickListener(16, this));
    }

    /**
     * Deletes the record (monitorData, or the shown one when null) by its timestamp, then closes
     * the screen. A suspend function: continuation carries its state between resumptions.
     */
    public static Object x(HeartRateDetailActivity activity, HeartRateMonitorData monitorData, Continuation continuation) {
        HeartRateDetailContinuation state;
        // The sign bit of coroutineLabel marks a resumption: when it is set on this function's own
        // continuation type, the bit is cleared and that object is reused. Otherwise a fresh
        // continuation wraps the caller's.
        if (continuation instanceof HeartRateDetailContinuation
                && (((HeartRateDetailContinuation) continuation).coroutineLabel & Integer.MIN_VALUE) != 0) {
            state = (HeartRateDetailContinuation) continuation;
            state.coroutineLabel -= Integer.MIN_VALUE;
        } else {
            state = new HeartRateDetailContinuation(activity, continuation);
        }
        // The value the suspended call resumed with; in state 0 it is only checked for failure.
        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state.coroutineLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A null argument falls back to the record this screen shows.
                HeartRateMonitorData data = monitorData != null ? monitorData : activity.heartRateData;
                // Everything needed after resumption goes into the continuation, because locals do
                // not survive the suspension.
                state.label = activity.tag;
                state.monitorData = data;
                state.savedActivity = activity;
                // Set before the call, so a resume enters case 1.
                state.coroutineLabel = 1;
                result = activity.heartRateViewModel.deleteHeartRateData(data.getTimeStamp(), state);
                // The suspended marker goes back to the caller; the work continues later through
                // case 1.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Restores the activity saved before the suspension, then rethrows if the delete
                // failed.
                activity = state.savedActivity;
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label is a state this function never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths arrive here with the delete's Boolean result: directly when it did not
        // suspend, or as the resumed value.
        boolean deleted = (Boolean) result;
        Log.d(state.label, "deleteHeartRateData: " + state.monitorData + " deleted: " + deleted);
        if (deleted) {
            Toast.makeText(activity, R.string.heart_rate_record_deleted, Toast.LENGTH_SHORT).show();
            // The caller receives RESULT_OK before the screen closes.
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.heart_rate_record_not_deleted, Toast.LENGTH_SHORT).show();
        }
        // Unit is the completed result when no suspension happened.
        return Unit.INSTANCE;
    }
}
