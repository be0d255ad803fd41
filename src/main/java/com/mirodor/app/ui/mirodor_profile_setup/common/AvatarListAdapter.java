/*
 * A RecyclerView adapter that shows a list of avatar URLs, loading each one into its row through
 * ImageLoader.loadAvatar. Tapping a row reports that URL to the listener, stores the row index as
 * the selected position and rebinds every row. The initial selection is found by matching the
 * given URL against the list.
 */
package com.mirodor.app.ui.mirodor_profile_setup.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.binding.AvatarSelectItemBinding;

import com.mirodor.util.ImageLoader;

public final class AvatarListAdapter extends RecyclerView.Adapter<AvatarListAdapter.AvatarViewHolder> {

    private final Context context;
    private final List<String> avatars;
    private final OnAvatarSelectedListener listener;
    /**
     * Index into avatars, or -1 when nothing is selected or no entry matches the initial URL.
     */
    private int selectedPosition;

    public static interface OnAvatarSelectedListener {
        public abstract void onAvatarSelected(String avatarUrl);
    }

    public final class AvatarViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImageView;

        public AvatarViewHolder(AvatarSelectItemBinding binding) {
            super(binding.getRoot());
            avatarImageView = binding.avatarImageView;
            // Report the tapped avatar and remember it as the selected one.
            avatarImageView.setOnClickListener(clickedView -> {
                // The position is NO_POSITION while the row is being removed or laid out, and
                // indexing avatars with it would throw.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onAvatarSelected(avatars.get(getAdapterPosition()));
                    selectedPosition = getAdapterPosition();
                    // Rebinds every row, because both the old and the new selected row may change.
                    notifyDataSetChanged();
                }
            });
        }

        public final ImageView getAvatarImageView() {
            return avatarImageView;
        }
    }

    public AvatarListAdapter(Context mContext, List<String> avatars, OnAvatarSelectedListener mListener, String selectedAvatar) {
        super();
        context = mContext;
        this.avatars = avatars;
        listener = mListener;
        selectedPosition = -1;
        if (selectedAvatar != null) {
            // The list must be non-null whenever selectedAvatar is given, because size() is called
            // on it directly.
            int size = avatars.size();
            // The loop does not break, so with duplicates the last match wins: for ["a","b","a"]
            // and "a" the position is 2. Objects.equals lets null entries compare without
            // throwing.
            for (int i = 0; i < size; i++) {
                if (Objects.equals(this.avatars.get(i), selectedAvatar)) {
                    selectedPosition = i;
                }
            }
        }
    }

    @Override()
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarSelectItemBinding binding = AvatarSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AvatarViewHolder(binding);
    }

    @Override()
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        String avatarUrl = avatars.get(position);
        ImageLoader.loadAvatar(context, avatarUrl, holder.getAvatarImageView(), null);
    }

    @Override()
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows.
        return avatars != null ? avatars.size() : 0;
    }
}
