/*
 * Lists phone rows from a contacts Cursor in a RecyclerView, with an extra first "Invite" row when
 * the listener's filter is numeric. buildGroupHeaders scans the cursor once. It marks rows that
 * repeat the previous row's contact ID as NON_PRIMARY, and the cursor positions where a new
 * first-letter header should appear. getItemViewType and bindContactRow turn adapter positions
 * into cursor positions, shifting by one when the invite row is shown. Clicks report name, phone
 * and photo URI through OnInviteActionListener, and swapCursor replaces and closes the cursor and
 * rebuilds both position sets.
 */
package com.mirodor.app.ui.careteam;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirodor.app.R;

import java.text.Collator;
import java.text.Normalizer;
import java.util.HashSet;
import java.util.Locale;

import com.mirodor.util.ImageLoader;
import com.mirodor.util.TextUtils2;

public class CareTeamInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ordinals double as RecyclerView view types: SEND_TO is 0, PRIMARY 1, NON_PRIMARY 2.
     */
    enum ViewType {
        SEND_TO,
        PRIMARY,
        NON_PRIMARY
    }

    private Context context;
    private Cursor cursor;
    /**
     * True when the filter is non-empty and numeric; it adds one row at adapter position 0 and
     * shifts every cursor row down by one.
     */
    private boolean hasSendTo;
    /**
     * PRIMARY strength makes comparisons ignore case and accents, so "a", "A" and "Á" compare
     * equal.
     */
    private Collator collator;
    private OnInviteActionListener listener;
    /**
     * Cursor positions, not adapter positions, where a letter header is shown above the row.
     */
    private HashSet<Integer> primaryPositions = new HashSet<>();
    /**
     * Cursor positions whose contact ID equals the previous row's; these show only an extra
     * number.
     */
    private HashSet<Integer> nonPrimaryPositions = new HashSet<>();

    public interface OnInviteActionListener {
        void onContactSelected(String name, String phone, String photoThumbUri);

        /**
         * Read at construction, in swapCursor and on every bind, so highlights follow the current
         * filter while hasSendTo does not.
         */
        String getFilter();
    }

    public static class InviteViewHolder extends RecyclerView.ViewHolder {
        View groupTitleContainer;
        TextView groupTitleText;
        View rootView;
        ImageView profileIcon;
        TextView nameText;
        TextView phoneText;

        public InviteViewHolder(View view) {
            super(view);
            groupTitleContainer = view.findViewById(R.id.group_title);
            groupTitleText = view.findViewById(R.id.group_title_text);
            rootView = view.findViewById(R.id.root_view);
            profileIcon = view.findViewById(R.id.profile_icon);
            nameText = view.findViewById(R.id.name);
            phoneText = view.findViewById(R.id.phone);
        }
    }

    public static class InviteNumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        View rootView;

        public InviteNumberViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.number);
            rootView = view;
        }
    }

    public CareTeamInviteAdapter(Context context, Cursor cursor, OnInviteActionListener listener) {
        this.context = context;
        this.cursor = cursor;
        this.listener = listener;

        collator = Collator.getInstance(Locale.US);
        collator.setStrength(Collator.PRIMARY);
        String filter = listener.getFilter();
        hasSendTo = !TextUtils.isEmpty(filter) && isNumeric(filter);
        buildGroupHeaders(cursor);
    }

    /**
     * Maps a phone type to its label; any other type, including custom types, falls back to the
     * mobile label.
     */
    private String getGroupTitle(int dataType) {
        switch (dataType) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                return context.getResources().getString(R.string.phone_type_home);
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                return context.getResources().getString(R.string.phone_type_mobile);
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                return context.getResources().getString(R.string.phone_type_work);
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                return context.getResources().getString(R.string.phone_type_fax_work);
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                return context.getResources().getString(R.string.phone_type_fax_home);
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                return context.getResources().getString(R.string.phone_type_work_mobile);
        }
        return context.getResources().getString(R.string.phone_type_mobile);
    }

    private void buildGroupHeaders(Cursor cursor) {
        primaryPositions.clear();
        nonPrimaryPositions.clear();

        // A null or empty cursor leaves both sets empty, so every row binds as PRIMARY with no
        // header.
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }

        int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        // -1 makes the first row count as a new contact unless its own ID is -1; prevName stays
        // null until headers start.
        long prevId = -1;
        String prevName = null;

        do {
            long currentId = cursor.getLong(idIndex);
            if (currentId != prevId) {
                // Only the first character of the display name decides grouping.
                String currentName = cursor.getString(nameIndex).substring(0, 1);

                // Headers only start once a name beginning with A-Z is reached
                if (prevName == null && isLatinLetter(currentName)) {
                    // The empty string never matches a letter, so the check below adds a header at
                    // once. For names "9Lives", "Adam", "ábel", "Bob": "9Lives" gets none, "Adam"
                    // gets "A", "ábel" equals "A" under the collator and gets none, and "Bob" gets
                    // "B".
                    prevName = "";
                }
                if (prevName != null && !collator.equals(prevName, currentName)) {
                    // Stored normalized and uppercased; the collator comparison would ignore
                    // accents and case anyway.
                    prevName = normalizeName(currentName);
                    primaryPositions.add(cursor.getPosition());
                }
                prevId = currentId;
            } else {
                // Only adjacent rows are compared, so a contact's numbers are grouped only when
                // the cursor returns them next to each other.
                nonPrimaryPositions.add(cursor.getPosition());
            }
        } while (cursor.moveToNext());
    }

    private int toCursorPosition(int position) {
        // Adapter position 3 maps to cursor row 2 when the invite row is present; position 0 is
        // the invite row and is never used as a cursor row.
        return hasSendTo ? position - 1 : position;
    }

    /**
     * Bolds the first case-sensitive occurrence of the filter in the text; with no match the text
     * is returned unstyled.
     */
    private SpannableString highlightMatch(String text, String filter) {
        SpannableString highlighted = new SpannableString(text);
        int start = text.indexOf(filter);

        if (start >= 0) {
            highlighted.setSpan(new StyleSpan(Typeface.BOLD), start, start + filter.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return highlighted;
    }

    /**
     * Builds "<type label> <phone>" and bolds the filter within the phone part, offsetting by the
     * label length plus one for the space. With label "Mobile", phone "555-1234" and filter
     * "1234", the match starts at 4 in the phone, so chars 11 to 15 are bolded.
     */
    private SpannableString highlightNameAndPhone(String groupTitle, String phone, String filter) {
        String nameAndPhone = groupTitle + ' ' + phone;
        SpannableString highlighted = new SpannableString(nameAndPhone);

        if (TextUtils.isEmpty(filter)) {
            return highlighted;
        }

        int start = phone.indexOf(filter);

        if (start >= 0) {
            highlighted.setSpan(new StyleSpan(Typeface.BOLD), start + groupTitle.length() + 1,
                    start + filter.length() + groupTitle.length() + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (isNumeric(filter)) {
            // Match the filter digits while skipping formatting characters in the phone number
            StringBuilder price = new StringBuilder();
            // index is the last tried occurrence of the filter's first character; matchFilterIndex
            // counts filter digits matched from there.
            int index = -1;
            int matchFilterIndex = 0;

            // Each occurrence of the filter's first character is tried from left to right until
            // one matches all digits. For phone "(555) 123-4567" and filter "1234", the try at
            // index 6 collects "123-4": the "-" is kept and the digits 1, 2, 3, 4 match in order.
            while (phone.indexOf(filter.charAt(0), index + 1) >= 0 && matchFilterIndex != filter.length()) {
                index = phone.indexOf(filter.charAt(0), index + 1);
                // Each new start discards what the previous attempt collected.
                price.setLength(0);

                String substring = phone.substring(index);

                matchFilterIndex = 0;
                for (char ch : substring.toCharArray()) {
                    if (ch >= '0' && ch <= '9') {
                        if (filter.charAt(matchFilterIndex) == ch) {
                            price.append(ch);
                            matchFilterIndex++;
                            if (matchFilterIndex == filter.length()) {
                                break;
                            }
                        } else {
                            // The first digit that differs from the next filter digit ends this
                            // attempt.
                            break;
                        }
                    } else if (price.length() > 0) {
                        price.append(ch);
                    }
                }
            }

            // Only a complete match is bolded; a partial run from the last attempt is dropped.
            if (price.length() > 0 && matchFilterIndex == filter.length()) {
                // Finds the collected text again in the phone, using its first occurrence, to
                // place the span.
                start = phone.indexOf(price.toString());

                if (start >= 0) {
                    highlighted.setSpan(new StyleSpan(Typeface.BOLD), start + groupTitle.length() + 1,
                            start + price.length() + groupTitle.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return highlighted;
    }

    /**
     * Compares at primary strength, so lowercase and accented forms of A to Z fall inside the
     * range.
     */
    private boolean isLatinLetter(String s) {
        return (collator.compare(s, "A") >= 0 && collator.compare(s, "Z") <= 0);
    }

    /**
     * Spaces are removed, then an optional minus, digits and an optional decimal part are
     * accepted: "555 12" passes, "+1555" and "" do not.
     */
    private boolean isNumeric(String str) {
        str = str.replace(" ", "");
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    private void onContactClick(String name, String phone, String photoThumbUri, View view) {
        listener.onContactSelected(name, phone, photoThumbUri);
    }

    private void onInviteClick(String phone, View view) {
        // The invite row reports only the typed number, with null name and photo.
        listener.onContactSelected(null, phone, null);
    }

    private void bindContactRow(InviteViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Recycled holders keep their old visibility, so the header is hidden first and shown
        // again only at header positions.
        holder.groupTitleContainer.setVisibility(View.GONE);
        int cursorPosition = toCursorPosition(position);
        // Every column read below comes from this row, so the move must come first.
        cursor.moveToPosition(cursorPosition);
        String filter = listener.getFilter();
        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        String photoThumbUri = null;

        if (viewType == ViewType.PRIMARY.ordinal()) {
            holder.nameText.setText(highlightMatch(name, filter));
            // The full photo URI is preferred; the thumbnail is used when it is empty.
            photoThumbUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
            if (TextUtils.isEmpty(photoThumbUri)) {
                photoThumbUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
            }
            ImageLoader.loadAvatar(context, photoThumbUri, holder.profileIcon, name);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.profileIcon.setVisibility(View.VISIBLE);

            // primaryPositions holds cursor positions, so the shifted position is checked, not the
            // adapter position.
            if (primaryPositions.contains(cursorPosition)) {
                holder.groupTitleContainer.setVisibility(View.VISIBLE);
                // The header letter comes from the normalized name: "émile" becomes "EMILE",
                // giving "E".
                String group = normalizeName(name).substring(0, 1);
                holder.groupTitleText.setText(group);
            }
        } else {
            holder.nameText.setVisibility(View.GONE);
            // INVISIBLE keeps the avatar's space, unlike GONE.
            holder.profileIcon.setVisibility(View.INVISIBLE);
        }

        int dataType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
        String groupTitle = getGroupTitle(dataType);
        String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

        // The filter is matched against the formatted number shown on screen, while the click
        // below passes the unformatted number.
        holder.phoneText.setText(highlightNameAndPhone(groupTitle, TextUtils2.formatPhoneForDisplay(phone), filter));
        holder.phoneText.setVisibility(View.VISIBLE);

        String finalName = name;
        // photoThumbUri is reassigned above, so the lambda captures these copies instead.
        String finalPhotoThumbUri = photoThumbUri;
        String finalPhone = phone;
        holder.rootView.setOnClickListener(view -> onContactClick(finalName, finalPhone, finalPhotoThumbUri, view));
    }

    private void bindInviteRow(InviteNumberViewHolder holder, int position) {
        String phone = listener.getFilter();

        // Html.fromHtml renders "Invite " in bold before the filter text, which is used as the
        // number.
        holder.numberText.setText(Html.fromHtml("<b>Invite </b>" + phone));
        holder.rootView.setOnClickListener(view -> onInviteClick(phone, view));
    }

    private String normalizeName(String name) {
        // NFD splits accented letters into a base letter plus combining marks, and the regex
        // removes the marks before the text is uppercased.
        return Normalizer.normalize(name, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toUpperCase();
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor counts as zero rows, but the invite row is still counted when
        // hasSendTo is true.
        int size = cursor != null && !cursor.isClosed() ? cursor.getCount() : 0;
        return hasSendTo ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasSendTo && position == 0) {
            return ViewType.SEND_TO.ordinal();
        }

        int cursorPosition = toCursorPosition(position);

        // Every row not marked as repeating a contact is PRIMARY, including rows above the first
        // header.
        return nonPrimaryPositions.contains(cursorPosition) ? ViewType.NON_PRIMARY.ordinal() :
                ViewType.PRIMARY.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen in onCreateViewHolder from the view type, decides which
        // binder runs.
        if (holder instanceof InviteViewHolder) {
            bindContactRow((InviteViewHolder) holder, position);
        } else if (holder instanceof InviteNumberViewHolder) {
            bindInviteRow((InviteNumberViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // Only SEND_TO uses the number layout; PRIMARY and NON_PRIMARY share the contact layout
        // and differ only in binding.
        if (viewType == ViewType.SEND_TO.ordinal()) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_care_team_invite_number, parent, false);
            return new InviteNumberViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_care_team_invite, parent, false);
            return new InviteViewHolder(v);
        }
    }

    /**
     * The adapter owns the cursors it is given: a new one closes the old one. hasSendTo is
     * recomputed only here and at construction, so a filter change without a new cursor leaves it
     * unchanged. Passing
     * null clears the headers and leaves zero cursor rows.
     */
    public void swapCursor(Cursor cursor) {
        // Swapping in the current non-null cursor does nothing, so that cursor is not closed while
        // still in use.
        if (cursor == this.cursor && this.cursor != null) {
            return;
        }

        if (this.cursor != null) {
            this.cursor.close();
        }

        String filter = listener.getFilter();
        hasSendTo = !TextUtils.isEmpty(filter) && isNumeric(filter);
        // Headers are rebuilt from the new cursor before it is stored, and a full refresh follows
        // because positions and view types may all change.
        buildGroupHeaders(cursor);
        this.cursor = cursor;
        notifyDataSetChanged();
    }

}
