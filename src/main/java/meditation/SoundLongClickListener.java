/*
 * Forwards a long press on a sound row to the adapter's onSoundLongClick with that row's Sound.
 * Returning true consumes the press, so no click follows.
 */
package meditation;

import android.view.View;

import com.dalnero.saht.common.model.Sound;

public final class SoundLongClickListener implements View.OnLongClickListener {
    public final SoundAdapter adapter;
    public final Sound sound;

    public SoundLongClickListener(SoundAdapter soundAdapter, Sound sound) {
        this.adapter = soundAdapter;
        this.sound = sound;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onSoundLongClick.invoke(this.sound);
        return true;
    }
}
