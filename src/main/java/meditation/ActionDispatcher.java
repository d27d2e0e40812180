package meditation;

import T1.u_2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.onboarding.PersonalInfoFragment;
import app.onboarding.StepGoalFragment;
import app.setting.data.SettingsViewModel;

import D2.h_2;

import com.dalnero.saht.meditation.MeditationFragment;

import h2.d_2;
import h2.q_2;

// Several unrelated callbacks share this class; kind selects which one runs.
public final class ActionDispatcher implements g2.a_2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MeditationFragment meditationFragment = (MeditationFragment) this.target;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("audio/*");
                meditationFragment.audioPickerLauncher.a(intent);
                return u_2.a;
            case 1:
                StepGoalFragment stepGoalFragment = (StepGoalFragment) this.target;
                FragmentActivity requireActivity = stepGoalFragment.requireActivity();
                h2.i.e(requireActivity, "requireActivity(...)");
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                j0.c_2 defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                h2.i.f(defaultViewModelProviderFactory, "factory");
                C.c_2 provider = new C.c_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                d_2 modelClass = q_2.a(SettingsViewModel.class);
                String canonicalName = j2.a_2.H(modelClass);
                if (canonicalName != null) {
                    return (SettingsViewModel) provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 2:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.target;
                FragmentActivity requireActivity2 = personalInfoFragment.requireActivity();
                h2.i.e(requireActivity2, "requireActivity(...)");
                ViewModelStore viewModelStore2 = requireActivity2.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = requireActivity2.getDefaultViewModelProviderFactory();
                j0.c_2 defaultViewModelCreationExtras2 = requireActivity2.getDefaultViewModelCreationExtras();
                h2.i.f(defaultViewModelProviderFactory2, "factory");
                C.c_2 provider2 = new C.c_2(viewModelStore2, defaultViewModelProviderFactory2, defaultViewModelCreationExtras2);
                d_2 modelClass2 = q_2.a(SettingsViewModel.class);
                String canonicalName2 = j2.a_2.H(modelClass2);
                if (canonicalName2 != null) {
                    return (SettingsViewModel) provider2.u(modelClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 3:
                return new h_2((Object[]) this.target);
            default:
                return this.target;
        }
    }
}
