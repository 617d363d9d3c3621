/*
 * Builds a bottom-anchored three-wheel date picker. The year, month and day columns are
 * RecyclerViews driven by PickerLayoutManager and filled by a small text adapter. The year, month
 * and day fields hold the current choice. applyDate clamps them into range, rebuilds the day list
 * for that month and scrolls each wheel to it. Wheel selections come back through onSelected; a
 * change of year or month is posted to run, which rebuilds the day list later and clamps the day
 * to the new month length. On confirm the values are read back from the layout managers' positions
 * and handed to the Listener.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.aop.SingleClick;
import cn.jalvanex.pet.manager.PickerLayoutManager;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *    desc   : 日期选择对话框（年、月、日三列滚轮）
 */
public final class DatePickerDialog {

    /**
     * Serves both as the selection listener for all three wheels and as the Runnable that
     * refreshes the days, so one instance is shared by the wheels and posted to them.
     */
    public static final class Builder
            extends CommonDialog.CommonDialogBuilder<Builder>
            implements Runnable, PickerLayoutManager.OnSelectedListener {

        /**
         * First year of the range; year index 0 maps to it, so year = startYear + position
         * throughout.
         */
        private final int startYear;

        private final RecyclerView yearView;
        private final RecyclerView monthView;
        private final RecyclerView dayView;

        private final PickerLayoutManager yearManager;
        private final PickerLayoutManager monthManager;
        private final PickerLayoutManager dayManager;

        private final PickerAdapter yearAdapter;
        private final PickerAdapter monthAdapter;
        private final PickerAdapter dayAdapter;

        /** 选中的年月日（月和日从 1 开始） */
        private int year;
        private int month;
        private int day;

        /**
         * Stays null until setListener is called; the click handler then only dismisses.
         */
        @Nullable
        private Listener listener;

        public Builder(Context context, int startYear, int endYear) {
            super(context);
            this.startYear = startYear;

            setCustomLayout(R.layout.date_dialog);
            setGravity(Gravity.BOTTOM);

            yearView = findViewById(R.id.rv_date_year);
            monthView = findViewById(R.id.rv_date_month);
            dayView = findViewById(R.id.rv_date_day);

            yearAdapter = new PickerAdapter(context);
            monthAdapter = new PickerAdapter(context);
            dayAdapter = new PickerAdapter(context);

            // 生产年份
            List<String> yearData = new ArrayList<>(Math.max(0, endYear - startYear + 1));
            // An endYear below startYear leaves the year list empty, and the max(0, …) above keeps
            // the initial capacity from going negative.
            for (int i = startYear; i <= endYear; i++) {
                yearData.add(i + "年");
            }
            // 生产月份
            List<String> monthData = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                monthData.add(i + "月");
            }

            yearAdapter.setData(yearData);
            monthAdapter.setData(monthData);

            // Each wheel gets its own manager, all reporting to this builder; onSelected tells
            // them apart by the RecyclerView passed in.
            yearManager = new PickerLayoutManager.Builder(context).setListener(this).build();
            monthManager = new PickerLayoutManager.Builder(context).setListener(this).build();
            dayManager = new PickerLayoutManager.Builder(context).setListener(this).build();

            yearView.setLayoutManager(yearManager);
            monthView.setLayoutManager(monthManager);
            dayView.setLayoutManager(dayManager);

            yearView.setAdapter(yearAdapter);
            monthView.setAdapter(monthAdapter);
            dayView.setAdapter(dayAdapter);

            // 默认选中今天（不在年份范围内时选中最后一年）
            Calendar calendar = Calendar.getInstance();
            // Clamps the current year at both ends of the range: with 2000–2010 and a current year
            // of 2024 it picks 2010, with 2030–2040 it picks 2030.
            year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
            // Calendar months are zero-based, so one is added to keep month in 1..12.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Runs after the adapters are attached, so the initial scroll positions land on filled
            // lists.
            applyDate();
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置日期（支持 "2019-05-19" 和 "20190519" 两种格式）
         */
        public Builder setDate(String date) {
            if (date == null) {
                return this;
            }
            // Removing hyphens lets both formats reach the same 8-digit check; "2019-5-19" becomes
            // seven digits and is ignored, leaving the date unchanged.
            String digits = date.replace("-", "");
            if (digits.length() != 8) {
                return this;
            }
            try {
                year = Integer.parseInt(digits.substring(0, 4));
                month = Integer.parseInt(digits.substring(4, 6));
                day = Integer.parseInt(digits.substring(6, 8));
            } catch (NumberFormatException e) {
                return this;
            }
            // Out-of-range parts, such as month 13 or day 31 in February, are clamped there rather
            // than rejected.
            return applyDate();
        }

        /**
         * 按当前年月刷新天数，并把三列滚轮移动到选中的日期
         */
        public Builder applyDate() {
            // Clamps the index into the year list: with startYear 2000, eleven entries and year
            // 2024 the index is min(10, 24) = 10, so year becomes 2010. An empty list gives max(0,
            // -1) = 0.
            int yearIndex = Math.max(0, Math.min(yearAdapter.getItemCount() - 1, year - startYear));
            year = startYear + yearIndex;
            month = Math.max(1, Math.min(12, month));
            // Days are rebuilt before day is clamped because the bound comes from the new list
            // size: for 2019-02-30 the list has 28 entries and day becomes 28.
            refreshDays();
            day = Math.max(1, Math.min(dayAdapter.getItemCount(), day));

            // Scroll positions are zero-based, hence month - 1 and day - 1.
            yearView.scrollToPosition(yearIndex);
            monthView.scrollToPosition(month - 1);
            dayView.scrollToPosition(day - 1);
            return this;
        }

        /**
         * 按选中的年月生成天数
         */
        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Clearing first drops the time fields, and day 1 is valid in every month, so
            // getActualMaximum sees the true length: 29 for February 2020, 28 for February 2019.
            calendar.set(year, month - 1, 1);
            int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The labels depend only on the count, so an equal length (January to March, both 31)
            // skips the rebuild and the full notifyDataSetChanged that would follow.
            if (dayAdapter.getItemCount() == dayCount) {
                return;
            }
            List<String> dayData = new ArrayList<>(dayCount);
            for (int i = 1; i <= dayCount; i++) {
                dayData.add(i + "日");
            }
            dayAdapter.setData(dayData);
        }

        /**
         * {@link PickerLayoutManager.OnSelectedListener}
         */
        @Override
        public void onSelected(RecyclerView recyclerView, int position) {
            // Positions map back to values: the year index plus startYear, the month and day index
            // plus one.
            if (recyclerView == yearView) {
                year = startYear + position;
            } else if (recyclerView == monthView) {
                month = position + 1;
            } else if (recyclerView == dayView) {
                day = position + 1;
                // A day change never alters the day list, so it returns before any refresh is
                // scheduled.
                return;
            }
            // 年份或者月份变化后刷新天数
            recyclerView.removeCallbacks(this);
            recyclerView.post(this);
        }

        @Override
        public void run() {
            refreshDays();
            // Only ever shrinks day: going from January 31 to February 2019 leaves 28 entries, so
            // day becomes 28 and the wheel scrolls to index 27.
            if (day > dayAdapter.getItemCount()) {
                day = dayAdapter.getItemCount();
                dayView.scrollToPosition(day - 1);
            }
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm || viewId == R.id.tv_confirm) {
                dismissIfNeeded();
                if (listener == null) {
                    return;
                }
                // The result is taken from the wheels' current positions at the moment of
                // confirming.
                year = startYear + yearManager.getCurrentPosition();
                month = monthManager.getCurrentPosition() + 1;
                // Caps day at the current list size, so the reported day never exceeds the number
                // of entries in the day list.
                day = Math.min(dayManager.getCurrentPosition() + 1, dayAdapter.getItemCount());
                listener.onSelected(getDialog(), year, month, day);
            } else if (viewId == R.id.tv_ui_cancel) {
                dismissIfNeeded();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * 滚轮文字适配器
     */
    private static final class PickerAdapter extends BaseAdapter<PickerAdapter.PickerHolder> {

        /**
         * Owned list: setData copies the caller's entries in, so later changes to the caller's
         * list do not reach the wheel.
         */
        private final List<String> data = new ArrayList<>();

        private PickerAdapter(Context context) {
            super(context);
        }

        private void setData(List<String> list) {
            data.clear();
            data.addAll(list);
            // Notifies the whole range because the length can change, for example from 31 to 28
            // days.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new AppCompatTextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 10 dp to pixels; at density 3.0 the padding is 30 px on every side.
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            return new PickerHolder(textView);
        }

        private final class PickerHolder extends BaseAdapter<PickerHolder>.ViewHolder {

            private final TextView textView;

            private PickerHolder(TextView itemView) {
                super(itemView);
                textView = itemView;
            }

            @Override
            public void onBindView(int position) {
                // Reads the enclosing adapter's list, which is why the holder is an inner class.
                textView.setText(data.get(position));
            }
        }
    }

    /**
     * onCancel has an empty default, so an implementation need only supply onSelected; month and
     * day arrive 1-based.
     */
    public interface Listener {

        /**
         * 选择完日期后回调
         *
         * @param year              年
         * @param month             月
         * @param day               日
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
