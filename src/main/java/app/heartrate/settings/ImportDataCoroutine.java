/*
 * Coroutine body that restores a backup from the chosen document URI by calling restoreBackup with
 * the settings fragment. invoke copies it with the given completion and starts it. invokeSuspend
 * is a two-state machine on label: it calls restoreBackup in state 0 and, if that suspends,
 * finishes in state 1 when resumed.
 */
package app.heartrate.settings;

import android.net.Uri;

import com.dalnero.saht.setting.view.SettingsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restores a backup from the chosen document (SettingsResultCallback case 1).
 */
public final class ImportDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final SettingsFragment fragment;
    public final Uri uri;
    /**
     * 0 means not started and 1 means waiting on restoreBackup. Any other value reaches the
     * default case and throws.
     */
    private int label;

    public ImportDataCoroutine(SettingsFragment fragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value, the scope, is not stored. The copy starts with label 0.
        return new ImportDataCoroutine(fragment, uri, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((ImportDataCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1 rather than
                // restoring a second time.
                label = 1;
                if (RestoreBackupCoroutineKt.restoreBackup(fragment, uri, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure from restoreBackup is rethrown here and reaches the caller's
                // completion as an exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Returns Unit once the restore has finished; no result of restoreBackup is kept.
        return Unit.INSTANCE;
    }
}
