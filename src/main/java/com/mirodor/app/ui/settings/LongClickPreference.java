/*
 * A Preference row that runs a settings action after a long press. Each time the row is bound, it
 * registers a handler on the row's view through SnackbarUtils.setOnLongPress with a 5000 ms
 * duration. The handler reads the current listener when it fires, so setLongClickListener may be
 * called before or after binding.
 */
package com.mirodor.app.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mirodor.util.SnackbarUtils;

public final class LongClickPreference extends Preference {
    /**
     * Optional; when null, a triggered press does nothing.
     */
    private SettingsActionListener longClickListener;
    private final long longClickDurationMs;

    public LongClickPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Fixed value handed to setOnLongPress; the XML attrs do not change it.
        this.longClickDurationMs = 5000L;
    }

    public final void setLongClickListener(SettingsActionListener listener) {
        this.longClickListener = listener;
    }

    public final SettingsActionListener getLongClickListener() {
        return this.longClickListener;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // super binds the standard preference views first; the handler is then attached to the
        // whole item view.
        super.onBindViewHolder(holder);

        View root = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "holder.itemView");

        final class ClickBlock extends Lambda implements Function0 {
            ClickBlock() {
                super(0);
            }

            public final void onClick() {
                SettingsActionListener actionListener = LongClickPreference.this.getLongClickListener();
                if (actionListener != null) {
                    actionListener.onAction();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }

        // Each bind registers a fresh handler on the item view that holder currently holds.
        SnackbarUtils.setOnLongPress(root, this.longClickDurationMs, new ClickBlock());
    }
}
