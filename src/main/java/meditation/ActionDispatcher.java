/*
 * Wraps one of five no-argument actions behind Function0, and the constructor's kind fixes which
 * one invoke runs. The actions are: opening the system audio picker for the meditation fragment,
 * fetching the activity-scoped SettingsViewModel for either of two onboarding fragments, iterating
 * an array, or handing back target unchanged. target must be the type that the chosen branch casts
 * to, or invoke fails with ClassCastException.
 */
package meditation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.onboarding.PersonalInfoFragment;
import app.onboarding.StepGoalFragment;
import app.setting.data.SettingsViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.dalnero.saht.meditation.MeditationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Several unrelated callbacks share this class; kind selects which one runs.
public final class ActionDispatcher implements Function0<Object> {
    /**
     * Chooses the branch in invoke: 0 to 3 have their own cases, and any other value returns
     * target as is.
     */
    public final int kind;
    /**
     * The object the selected action works on; its expected type depends on kind.
     */
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs the action chosen by kind; each branch returns a value because Function0 must produce
     * an Object.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MeditationFragment meditationFragment = (MeditationFragment) this.target;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("audio/*");
                meditationFragment.audioPickerLauncher.launch(intent);
                return Unit.INSTANCE;
            case 1:
                StepGoalFragment stepGoalFragment = (StepGoalFragment) this.target;
                FragmentActivity requireActivity = stepGoalFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The provider is built on the activity's store rather than the fragment's, so
                // onboarding fragments in the same activity share one SettingsViewModel instance.
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                KClass<SettingsViewModel> modelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                if (canonicalName != null) {
                    // The key is the ViewModelProvider default prefix plus the qualified name,
                    // here ending in app.setting.data.SettingsViewModel, so this returns the same
                    // instance a plain get(SettingsViewModel.class) on this store would.
                    return (SettingsViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), SettingsViewModel.class);
                }
                // A qualified name is null only for local or anonymous classes, which cannot be
                // keyed this way.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 2:
                // Same lookup as kind 1, reached from the personal-info step instead of the
                // step-goal step.
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.target;
                FragmentActivity requireActivity2 = personalInfoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                ViewModelStore viewModelStore2 = requireActivity2.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = requireActivity2.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras2 = requireActivity2.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory2, "factory");
                ViewModelProvider provider2 = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory2, defaultViewModelCreationExtras2);
                KClass<SettingsViewModel> modelClass2 = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                String canonicalName2 = modelClass2.getQualifiedName();
                if (canonicalName2 != null) {
                    return (SettingsViewModel) provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2), SettingsViewModel.class);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 3:
                // Treats target as an Object[] and returns an iterator over its elements; a
                // non-array target fails the cast.
                return ArrayIteratorKt.iterator((Object[]) this.target);
            default:
                return this.target;
        }
    }
}
