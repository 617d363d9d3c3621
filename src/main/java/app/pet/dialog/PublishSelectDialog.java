/*
 * Shows a list of publish targets in a RecyclerView, where the user picks between a minimum and a
 * maximum number of rows. Targets can be pet beans, circle beans or plain items. The Builder owns
 * the adapter and sends item taps to onItemClick, which edits the adapter's position-keyed
 * selection map and relabels the confirm button. Confirm and cancel both dismiss first and then
 * report through OnSelectListener. Setting a list registers a one-shot layout listener, which
 * posts a height check that caps the list at three quarters of the screen. Single-select mode (max
 * and min both 1) hides the confirm button and reports on the first tap.
 */
package app.pet.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.base.BaseListAdapter;
import cn.jalvanex.pet.aop.SingleClick;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PublishPageApi;
import cn.jalvanex.pet.widget.StatusLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 发布选择弹出框
 */
public final class PublishSelectDialog {

    /**
     * The Builder is also its own layout-change listener, the Runnable posted to resize the list,
     * and the StatusAction host that shows the empty state.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnLayoutChangeListener, Runnable, StatusAction {

        private final RecyclerView recyclerView;
        private final StatusLayout statusLayout;
        private final TextView sureText;
        /**
         * Holds the selection map and the min and max limits; the Builder reads and edits them
         * directly.
         */
        private final PublishSelectAdapter adapter;

        /**
         * When it is null, confirm, cancel and single-select taps only dismiss the dialog.
         */
        @Nullable
        private OnSelectListener listener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.publish_select_dialog);

            recyclerView = findViewById(R.id.rv_select_list);
            statusLayout = findViewById(R.id.statusLayout);
            sureText = findViewById(R.id.tvSure);

            // 禁用动画效果
            recyclerView.setItemAnimator(null);
            adapter = new PublishSelectAdapter(getContext());
            // Item taps go to onItemClick, which applies the selection rules before the adapter
            // redraws.
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
            recyclerView.setAdapter(adapter);

            // Both the cancel icon and the confirm text are handled in onClick below.
            setOnClickListener(R.id.ivCancel, R.id.tvSure);
        }

        private int getScreenHeight() {
            return getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * A null or empty list shows the no-circle empty layout, but the list is still given to
         * the adapter. The layout listener added here removes itself after the first layout pass.
         */
        public Builder setList(List items) {
            if (items == null || items.size() == 0) {
                this.showLayout(R.drawable.icon_empty, R.string.status_layout_no_circle, null);
            }
            adapter.setData(items);
            // 设置一个 OnLayoutChangeListener 监听 RecyclerView 的布局变化
            recyclerView.addOnLayoutChangeListener(this);
            return this;
        }

        /**
         * Resolves each string resource id to its text first, so the adapter holds Strings.
         */
        public Builder setList(int... values) {
            List<String> list = new ArrayList<>(values.length);
            for (int value : values) {
                list.add(getString(value));
            }
            return setList(list);
        }

        public Builder setList(String... values) {
            // Arrays.asList wraps the array in a fixed-size list rather than copying it into a
            // growable one.
            return setList(Arrays.asList(values));
        }

        public Builder setListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No check is made against the minimum; if the minimum exceeds the maximum, confirm can
         * never pass its check.
         */
        public Builder setMaxSelect(int count) {
            adapter.applyMaxCount(count);
            return this;
        }

        public Builder setMinSelect(int count) {
            adapter.applyMinCount(count);
            return this;
        }

        /**
         * Merges the preset entries into the adapter's map. With a 3-entry map the label becomes
         * 添加（3); an empty map leaves the label unchanged.
         */
        public Builder setSelectedMap(HashMap<Integer, Object> map) {
            adapter.putSelected(map);
            if (map.size() != 0) {
                sureText.setText(new StringBuilder("添加（").append(map.size()).append(")").toString());
            }
            return this;
        }

        /**
         * 设置默认选中项
         */
        public Builder setSelect(int... positions) {
            // Each position is stored with getItem(position) as it stands at call time, so the
            // list set beforehand supplies the values.
            adapter.selectPositionsInternal(positions);
            return this;
        }

        /**
         * 设置单选模式
         */
        public Builder setSingleSelect() {
            // Single-select reports on the first tap, so the confirm button is hidden, and both
            // limits become 1.
            findViewById(R.id.tvSure).setVisibility(View.GONE);
            adapter.resetState();
            return this;
        }

        /**
         * The listener removes itself, so the height check runs once per setList; posting defers
         * the check until the layout has finished.
         */
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 取消监听 RecyclerView 的布局变化
            recyclerView.removeOnLayoutChangeListener(this);
            // 布局完成后再调整 RecyclerView 的高度
            post(this);
        }

        @Override
        public void run() {
            // Integer division comes first. A 2000 px screen caps the list at 2000 / 4 * 3 = 1500
            // px, and a 2003 px screen also gives 500 * 3 = 1500 px.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();

            // 最大显示屏幕高度的 3/4
            final int maxHeight = getScreenHeight() / 4 * 3;
            if (recyclerView.getHeight() > maxHeight) {
                // Returning early when the height already matches avoids a setLayoutParams call
                // that would request another layout.
                if (layoutParams.height == maxHeight) {
                    return;
                }

                // 设置 RecyclerView 固定高度
                layoutParams.height = maxHeight;
            } else {
                if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    return;
                }
                // 设置 RecyclerView 自适应高度
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            recyclerView.setLayoutParams(layoutParams);
        }

        /**
         * Tapping a selected row deselects it. Tapping an unselected row adds it unless the
         * maximum is reached. When the maximum is 1, the earlier choice is replaced and the result
         * is reported at once.
         */
        private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (adapter.readSelected().containsKey(position)) {
                // In single-select mode, tapping the row that is already selected does nothing.
                if (!adapter.checkSingleSelect()) {
                    // 移除选中条目
                    adapter.selectedMap.remove(position);
                    adapter.notifyItemChanged(position);
                }
            } else {
                // A maximum of 1 means a new tap replaces the old choice even when the minimum
                // differs from 1; notifyDataSetChanged clears the old checkbox.
                if (adapter.maxCount == 1) {
                    // 将之前选中的移除
                    adapter.selectedMap.clear();
                    adapter.notifyDataSetChanged();
                }
                // Example: with a maximum of 3 and three rows selected, a fourth tap shows the max
                // hint formatted with 3 and changes nothing.
                if (adapter.selectedMap.size() >= adapter.maxCount) {
                    ToastUtils.show(String.format(getString(R.string.select_max_hint), adapter.maxCount));
                    // 选中条目已经达到上限
                } else {
                    // 添加选中条目
                    adapter.selectedMap.put(position, adapter.getItem(position));
                    // With a maximum of 1, the dialog dismisses and reports straight away; a null
                    // listener returns before the row redraw and the label update.
                    if (adapter.maxCount == 1) {
                        // 如果是单选模式就自动回调
                        // 自动关闭选择框并回调结果
                        dismiss();
                        if (listener == null) {
                            return;
                        }
                        listener.onSelect(getDialog(), adapter.readSelected());
                    }
                    adapter.notifyItemChanged(position);
                }
            }
            // The label tracks the count, for example 2 selected gives 添加（2） and 0 selected gives
            // 添加; it is skipped in single-select mode, where the button is hidden.
            if (!adapter.checkSingleSelect()) {
                int selectSize = adapter.readSelected().size();
                if (selectSize != 0){
                    sureText.setText("添加（" + selectSize + "）");
                }
                else{sureText.setText("添加");}
            }
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            if (viewId == R.id.tvSure) {
                HashMap<Integer, Object> selectItem = adapter.readSelected();
                // Confirm only proceeds when the count reaches the minimum; with the default
                // minimum of 1 and nothing selected, the min hint toast is shown instead.
                if (selectItem.size() >= adapter.readMinCount()) {
                    // 自动关闭选择框并回调结果
                    dismiss();
                    if (listener == null) {
                        return;
                    }
                    // The adapter's own map is passed, not a copy, so later changes to the
                    // selection show through it.
                    listener.onSelect(getDialog(), selectItem);
                } else {
                    // 选中条目没有达到下限
                    ToastUtils.show(String.format(getString(R.string.select_min_hint), adapter.readMinCount()));
                }
            } else if (viewId == R.id.ivCancel) {
                // 自动关闭选择框并回调结果
                dismiss();
                if (listener == null) {
                    return;
                }
                // Cancel dismisses the dialog whatever is selected and does not clear the
                // selection map.
                listener.onCancel(getDialog());
            }
        }

        // ================================= 页面状态管理方法 ================================ ///

        @Override
        public StatusLayout getStatusLayout() {
            return statusLayout;
        }
    }

    public interface OnSelectListener<T>{

        /**
         * onCancel 执行时使用的连接点信息
         */
        JoinPoint.StaticPart ON_CANCEL_STATIC_PART = createOnCancelStaticPart();

        /**
         * Builds a method-execution static part for onCancel through the AspectJ Factory; the
         * signature strings and the number are passed through as given.
         */
        static JoinPoint.StaticPart createOnCancelStaticPart() {
            Factory factory = new Factory("PublishSelectDialog.java", OnSelectListener.class);
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCancel", "c.a.a.i.c.a1$c", "d.n.b.f", "dialog", "", "void"), 413);
        }

        /**
         * 选择完毕
         */
        void onSelect(BaseDialog dialog, HashMap<Integer, T> map);

        /**
         * 取消选择
         */
        void onCancel(BaseDialog dialog);
    }

    /**
     * 发布选择适配器
     */
    public static final class PublishSelectAdapter extends BaseListAdapter<Object> {

        /**
         * The defaults allow any count from 1 up to Integer.MAX_VALUE until the Builder changes
         * them.
         */
        private int minCount = 1;
        private int maxCount = Integer.MAX_VALUE;

        @SuppressLint("UseSparseArrays")
        private final HashMap<Integer, Object> selectedMap = new HashMap<>();

        private PublishSelectAdapter(Context context) {
            super(context);
        }

        private HashMap<Integer, Object> readSelected() {
            return selectedMap;
        }

        private int readMinCount() {
            return minCount;
        }

        /**
         * Both limits must be 1; a maximum of 1 alone still allows taps to deselect and keeps the
         * confirm button working.
         */
        private boolean checkSingleSelect() {
            return maxCount == 1 && minCount == 1;
        }

        private void applyMinCount(int count) {
            minCount = count;
        }

        private void applyMaxCount(int count) {
            maxCount = count;
        }

        /**
         * Existing entries are kept and entries with the same key are overwritten;
         * notifyDataSetChanged refreshes every checkbox.
         */
        private void putSelected(HashMap<Integer, Object> mapValue) {
            selectedMap.putAll(mapValue);
            notifyDataSetChanged();
        }

        /**
         * 设置默认选中项
         */
        private void selectPositionsInternal(int... positions) {
            for (int position : positions) {
                selectedMap.put(position, getItem(position));
            }
            notifyDataSetChanged();
        }

        /**
         * 设置单选模式
         */
        private void resetState() {
            applyMaxCount(1);
            applyMinCount(1);
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder();
        }

        /**
         * Each holder inflates publish_select_item and binds an avatar, an optional pet badge, a
         * label and a checkbox that only displays the selection.
         */
        public final class ItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final ImageView avatarView;
            private final ImageView petView;
            private final TextView textView;
            private final CheckBox checkBox;

            public ItemViewHolder() {
                super(R.layout.publish_select_item);
                avatarView = findViewById(R.id.ivAvatar);
                petView = findViewById(R.id.ivPet);
                textView = findViewById(R.id.tv_select_text);
                checkBox = findViewById(R.id.tv_select_checkbox);
            }

            @Override
            public void onBindView(int position) {
                // Pet items show their name, the pet badge and a circle-cropped avatar.
                if (getItem(position) instanceof PublishPageApi.Bean.PetsBean) {
                    PublishPageApi.Bean.PetsBean bean = (PublishPageApi.Bean.PetsBean) getItem(position);
                    textView.setText(bean.getName());
                    petView.setVisibility(View.VISIBLE);
                    ImageLoader.with(avatarView).load(bean.getAvatar()).circleCrop().into(avatarView);
                } else if (getItem(position) instanceof PublishPageApi.Bean.CirclesBean) {
                    PublishPageApi.Bean.CirclesBean bean = (PublishPageApi.Bean.CirclesBean) getItem(position);
                    // Circle avatars are centre-cropped and then given corners of the dp_10
                    // dimension in pixels.
                    ImageLoader.with(avatarView).load(bean.getAvatar()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(avatarView);
                    textView.setText(bean.getCircleName());
                    // A circle preset under key -1 is moved to this row's position when its circle
                    // id matches, so it shows as checked. This happens only once the row is bound,
                    // typically when it scrolls into view.
                    if (selectedMap.containsKey(Integer.valueOf(-1))) {
                        PublishPageApi.Bean.CirclesBean temp = (PublishPageApi.Bean.CirclesBean) selectedMap.get(-1);

                        if (bean.getCircleId() == temp.getCircleId()) {
                            selectedMap.remove(-1);
                            selectedMap.put(position, bean);
                        }
                    }
                } else {
                    // Any other item type is labelled with its toString text.
                    textView.setText(getItem(position).toString());
                }
                // The checkbox mirrors the map. With a maximum of 1 it is made unclickable;
                // otherwise it is disabled. Either way, row taps rather than checkbox taps drive
                // the selection.
                checkBox.setChecked(selectedMap.containsKey(position));
                if (maxCount == 1) {
                    checkBox.setClickable(false);
                } else {
                    checkBox.setEnabled(false);
                }
            }

        }
    }
}
