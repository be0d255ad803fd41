/*
 * Binds care-team members to RecyclerView rows, each showing an avatar, a name and a summary of
 * the member's devices. The list comes from the constructor or from updateMembers, and both keep
 * it as an ArrayList; updateMembers then redraws every row. Tapping a row's container passes that
 * row's member to the MemberActionListener given at construction.
 */
package com.mirodor.app.ui.careteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CareTeamItemBinding;

import com.mirodor.app.backend.servermodels.CareTeamDeviceStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.model.CareTeamDeviceEntity;

import galrivik.model.PlaceDeviceState;

import com.mirodor.util.ImageLoader;
import com.mirodor.util.TextUtils2;

public class CareTeamAdapter extends RecyclerView.Adapter<CareTeamAdapter.CareTeamViewHolder> {

  public interface MemberActionListener {
    void onMemberAction(PlaceDeviceState member);
  }

  private Context context;
  /**
   * Replaced as a whole by updateMembers; getItemCount and onBindViewHolder read it by position.
   */
  private ArrayList<PlaceDeviceState> members;
  private final MemberActionListener listener;

  CareTeamAdapter(Context context, List<PlaceDeviceState> members,  final MemberActionListener listener) {
    this.context = context;
    this.members = toArrayList(members);
    this.listener = listener;
  }

  /**
   * Lists the names of devices whose status is neither EXPIRED nor REJECTED, marks PENDING ones,
   * and passes the text to TextUtils2.joinWithAnd. For example devices A pending, B EXPIRED and C
   * active build "A (pending), C" before joinWithAnd. Statuses are matched against the enum's
   * toString text, so a null or unknown status is listed without a mark. A null or empty entry
   * list gives an empty string.
   */
  private String buildDeviceSummary(PlaceDeviceState member) {
    List<CareTeamDeviceEntity> list = member.getEntries();
    String summary;
    if (list != null && list.size() != 0) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
        CareTeamDeviceEntity device = (CareTeamDeviceEntity)iterator.next();
        if (!CareTeamDeviceStatus.EXPIRED.toString().equals(device.getStatus()) && !CareTeamDeviceStatus.REJECTED.toString().equals(device.getStatus())) {
          builder.append(device.getDeviceName());
          if (CareTeamDeviceStatus.PENDING.toString().equals(device.getStatus())) {
            builder.append(" (pending)");
          }

          builder.append(", ");
        }
      }

      // Drop the trailing separator, if any device was listed.
      if (builder.length() >= 2) {
        builder.delete(builder.length() - 2, builder.length());
      }
      summary = TextUtils2.joinWithAnd(builder);
    } else {
      summary = "";
    }

    return summary;
  }

  /**
   * An ArrayList is kept as the same object, so later changes by the caller show through; any
   * other list is copied, and a null list throws a NullPointerException.
   */
  private ArrayList<PlaceDeviceState> toArrayList(List<PlaceDeviceState> list) {
    return list instanceof ArrayList ? (ArrayList)list : new ArrayList(list);
  }

  /**
   * The clicked view is not used; only the member is reported.
   */
  private void handleMemberAction(PlaceDeviceState member, View view) {
    this.listener.onMemberAction(member);
  }

  @Override
  public void onBindViewHolder( CareTeamViewHolder holder, int position) {

    final PlaceDeviceState contactInfo = members.get(position);

    // The title is the member's user name, falling back to the user id; the avatar is the
    // member's photo.
    String name = contactInfo.getPrimary().getCareTeamUserName();
    if (name == null)
      name = contactInfo.getPrimary().getCareTeamUserId();
    final String summary = buildDeviceSummary(contactInfo);
    final String imageURL = contactInfo.getPrimary().getCareTeamUserPhotoUrl();

    ImageLoader.loadAvatar(context, imageURL, holder.binding.profileIcon, name);

    if (name == null)
      holder.binding.name.setText(contactInfo.getPrimary().getCareTeamUserId());
    else
      holder.binding.name.setText(name);


    // The listener is set again on every bind because rows are recycled, so each click reports the
    // member bound now, not an earlier one.
    holder.binding.container.setOnClickListener(view -> handleMemberAction(contactInfo, view));
    holder.binding.info.setText(summary);
  }


  @Override
  public CareTeamViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    CareTeamItemBinding itemBinding = CareTeamItemBinding.inflate(inflater, parent, false);
    return new CareTeamViewHolder(itemBinding);
  }


  public static class CareTeamViewHolder extends RecyclerView.ViewHolder {
    CareTeamItemBinding binding;

    public CareTeamViewHolder(CareTeamItemBinding binding) {
      super(binding.container);
      this.binding = binding;
    }
  }

  @Override
  public int getItemCount() {
    return members.size();
  }


  /**
   * notifyDataSetChanged rebinds every row, with no per-item change animations.
   */
  public void updateMembers(List<PlaceDeviceState> members) {
    this.members = toArrayList(members);
    notifyDataSetChanged();
  }


}
