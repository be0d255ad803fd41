/*
 * Lays out its children as wrapped rows of fixed-height chips, left to right, and stretches an
 * EditText child to fill what is left of its row. setItems rebuilds one TextView chip per contact
 * ahead of the last existing child, onMeasure groups measured children into Row objects by width,
 * and onLayout places those rows one below another. The rows list, availableWidth and the running
 * row width are shared state that onMeasure resets and refills, so onLayout depends on a measure
 * pass having run first.
 */
package com.mirodor.app.ui.careteam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirodor.app.R;

import java.util.ArrayList;

public class SelectEditLayout extends ViewGroup {

    private Context context;
    /**
     * Filled by onMeasure and read by onLayout; each Row holds the children placed on one line.
     */
    private ArrayList<Row> rows;
    private Row currentRow;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Width inside the left and right padding from the last onMeasure; Row.layoutViews also uses
     * it to size an EditText.
     */
    private int availableWidth;
    /**
     * Sum of measured widths plus one horizontalSpace per child in the open row, used to decide
     * when to wrap.
     */
    private int currentRowWidth;

    public SelectEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new ArrayList<>();
        currentRowWidth = 0;
        initDimensions(context);
    }

    private void initDimensions(Context context) {
        this.context = context;
        horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.selected_edit_layout_horizontal_space);
        verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.selected_edit_layout_vertical_space);
    }

    /**
     * Closes the open row and starts an empty one; the caller then adds the child that did not fit
     * to the new row.
     */
    private void startNewRow() {
        rows.add(currentRow);
        currentRow = new Row();
        currentRowWidth = 0;
    }

    public void setItems(ArrayList<CareTeamInviteFragment.ContactInfo> contactInfoArrayList,View.OnClickListener listener) {

        // Every child but the last is removed, and each chip is inserted at index i, so the chips
        // end up in list order ahead of that kept child.
        removeViews(0, getChildCount()-1);
        for (int i = 0; i < contactInfoArrayList.size(); i++) {
            CareTeamInviteFragment.ContactInfo selectedContact = contactInfoArrayList.get(i);
            String text = selectedContact.getName();
            // A null or empty name falls back to the phone number.
            if (TextUtils.isEmpty(text))
                text = selectedContact.getPhone();
            int height = getResources().getDimensionPixelSize(R.dimen.care_team_select_item_height);
            TextView tv = new TextView(context);
            tv.setOnClickListener(listener);
            tv.setText(text);
            // The shared listener receives the tapped chip, whose tag is its contact.
            tv.setTag(selectedContact);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setBackgroundResource(R.drawable.bg_care_team_select_item);
            tv.setGravity(Gravity.CENTER);
            // Side padding is half the chip height, so a 32 px chip gets 16 px on each side and
            // none above or below.
            tv.setPadding(height / 2, 0, height / 2, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
            tv.setLayoutParams(params);
            addView(tv, i, params);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows stack down from the top padding, each taking the item height plus verticalSpace.
        int topPosition = getPaddingTop();
        int leftPosition = getPaddingLeft();
        int index = 0;

        Row row;
        int rowHeight;
        while (index < rows.size()) {
            row = rows.get(index);
            // Every row starts at the same left edge; layoutViews moves right within the row.
            row.layoutViews(leftPosition, topPosition);
            rowHeight = row.getRowHeight() + verticalSpace;
            topPosition += rowHeight;
            ++index;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width inside the padding; a 400 px spec with 16 px padding on each side gives 368.
        final int width = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        // Rows are rebuilt on every measure pass, so a second pass does not add them twice.
        rows.clear();
        currentRow = null;
        currentRowWidth = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        availableWidth = width;
        int widthSize = availableWidth;
        // An EXACTLY width becomes AT_MOST for the children so each chip can wrap its content
        // instead of taking the whole width; other modes pass through.
        int widthMode = mode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : mode;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        // The variable mode now holds the item height, and every child is measured at exactly that
        // height.
        mode = getContext().getResources().getDimensionPixelSize(R.dimen.care_team_select_item_height);
        int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(mode, MeasureSpec.EXACTLY);
        currentRow = new SelectEditLayout.Row();

        // Wrap children into rows that fit the available width.
        int myHeight;
        for(myHeight = 0; myHeight < this.getChildCount(); ++myHeight) {
            View child = getChildAt(myHeight);
            child.measure(widthMeasureSpec, heightMeasureSpec1);
            widthSize = child.getMeasuredWidth();
            int elementWidth = widthSize;
            // Wraps when the row so far, this child and one gap would reach availableWidth, but
            // never leaves a row empty, so a child wider than the row gets a row of its own. With
            // availableWidth 368, gap 8, a row at 240 and a 120 px child, 240 + 120 + 8 = 368 is
            // not below 368, so a new row starts.
            if (currentRowWidth + widthSize + horizontalSpace >= availableWidth && currentRow.getViewCount() != 0) {
                startNewRow();
            }

            currentRow.addView2(child);
            // A gap is counted after every child, the last one in the row included.
            currentRowWidth = currentRowWidth + elementWidth + horizontalSpace;
        }

        // The open row is added here; with no children it is empty but still added, so the layout
        // measures one row tall.
        if (!rows.contains(currentRow)) {
            rows.add(currentRow);
        }

        // Item height per row, verticalSpace between rows, plus padding; three 32 px rows with 8
        // px gaps and no padding give 96 + 16 = 112.
        myHeight = mode * rows.size() + verticalSpace * (rows.size() - 1) + getPaddingTop() + getPaddingBottom();
        // The width always takes the whole available width plus padding, whatever the chips need.
        int myWidth = availableWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize applies the parent's height spec, so an EXACTLY or AT_MOST height can
        // override the computed one.
        setMeasuredDimension(myWidth, resolveSize(myHeight, heightMeasureSpec));
    }

    /**
     * Holds one line's children and the sum of their measured widths, gaps excluded.
     */
    private class Row {
        ArrayList<View> views;
        int width;

        private Row() {
            views = new ArrayList();
            width = 0;
        }

        public void addView2(View view) {
            this.views.add(view);
            this.width += view.getMeasuredWidth();
        }

        public int getViewCount() {
            return this.views.size();
        }

        /**
         * Every row has the same height, the item dimension.
         */
        public int getRowHeight() {
            return getContext().getResources().getDimensionPixelSize(R.dimen.care_team_select_item_height);
        }

        public void layoutViews(int leftPosition, int topPosition) {
            // Views are laid out at the fixed item height, not at their measured height.
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.care_team_select_item_height);
            // Space left in the row; an EditText is stretched to fill it.
            int myWidth = availableWidth - width - SelectEditLayout.this.horizontalSpace * (views.size() - 1);

            // With availableWidth 368, views totalling 300 px and two views with one 8 px gap, 368
            // - 300 - 8 = 60 px is added to an EditText's width.
            for (int index = 0; index < views.size(); ++index) {
                View view = views.get(index);
                // EditText is tested first because it is also a TextView; any other view type is
                // not laid out here but still moves the next view right.
                if (view instanceof EditText) {
                    view.layout(leftPosition, topPosition, leftPosition + view.getMeasuredWidth()+ myWidth, topPosition + height);
                } else if (view instanceof TextView) {
                    view.layout(leftPosition, topPosition, leftPosition + view.getMeasuredWidth(), topPosition + height);
                }
                leftPosition += view.getMeasuredWidth() + SelectEditLayout.this.horizontalSpace;
            }

        }
    }
}
