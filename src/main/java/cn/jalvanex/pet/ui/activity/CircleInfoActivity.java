/*
 * Shows one pet circle, identified by the "circleId" intent extra, with its header, a membership
 * button and three tabs of posts. initView registers for EventBus events and builds the pager and
 * tab adapter before initData adds the tab titles and requests the circle data, and onDestroy
 * undoes the registration. loadCircleInfo fills the header and sets the operate button's text, and
 * onClick later branches on that same text to manage, leave or join, so the labels carry the
 * membership state. The tab list and pager follow each other through onTabSelected and
 * onPageSelected, which also stops video playback when the page changes.
 */
package cn.jalvanex.pet.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.CircleInfoBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.HomeTabAdapter;
import app.pet.dialog.ConfirmDialog;
import app.pet.dialog.ShareDialogs;
import app.circle.ui.CircleMediaFragment;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.api.CircleJoinApi;
import cn.jalvanex.pet.http.api.CircleViewApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import jp.wasabeef.glide.transformations.BlurTransformation;
import org.greenrobot.eventbus.EventBus;

public final class CircleInfoActivity extends BaseActivity implements
        HomeTabAdapter.OnTabSelectListener,
        ViewPager.OnPageChangeListener,
        XCollapsingToolbarLayout.OnScrimsListener {

    /**
     * Created in createContentView and used by every view update here, and through getBinding by
     * CircleOutListener.
     */
    private CircleInfoBinding binding;
    /**
     * Page fragment currently shown; set to page 0 in initView, replaced in onPageSelected, and
     * used in onResume to restore the playing item.
     */
    private CircleMediaFragment currentFragment;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    private HomeTabAdapter tabAdapter;

    /**
     * Read from the intent with 0 as the default, then sent with every request and to every screen
     * opened from here.
     */
    private long circleId;
    /**
     * Copied from the loaded circle; 0 makes the join button join at once, and any other value
     * asks for an application reason first.
     */
    private int addType;
    /**
     * Stays -1 until the first page selection, so that first call to onPageSelected does not
     * release videos.
     */
    private int selectedPosition = -1;
    /**
     * Post count shown in the header; set on each load and raised by one on each "up_circle_num"
     * event, so 5 shows as 6 after one event.
     */
    private int mediaCount = 0;
    /**
     * Null until the first load succeeds; the share button and the post counter update do nothing
     * while it is null.
     */
    private CircleInfoApi.Bean.CircleInfoBean circleInfo;

    /**
     * Package-private so CircleOutListener can send the same circle id.
     */
    long getCircleId() {
        return circleId;
    }

    CircleInfoBinding getBinding() {
        return binding;
    }

    /**
     * Sends the join request; applyRemark is null for direct joins and holds the typed reason for
     * applications.
     */
    private void joinCircle(String applyRemark) {
        EasyHttp.post(this)
                .api(new CircleJoinApi()
                        .setCircleId(circleId)
                        .setApplyRemark(applyRemark))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // addType comes from the last load, so a direct join switches the button
                        // to the joined label, and its next tap offers to leave.
                        if (addType == 0) {
                            binding.operate.setText("已加入");
                            binding.operate.setSelected(false);
                            binding.publishIcon.setVisibility(View.VISIBLE);
                        } else {
                            // For application circles the button is replaced by the pending
                            // marker, and a dialog confirms that the application was submitted.
                            binding.stay.setVisibility(View.VISIBLE);
                            binding.operate.setVisibility(View.GONE);
                            new BaseDialog.Builder<>(getActivity())
                                    .setContentView(R.layout.apply_dialog)
                                    .setText(R.id.tvTitle, "入圈申请已提交")
                                    .setOnClickListener(R.id.tvOk, (dialog, view) -> dialog.dismiss())
                                    .show();
                        }
                    }
                });
    }

    // 加载圈子信息总入口
    private void loadCircleInfo() {
        EasyHttp.post(this)
                .api(new CircleInfoApi()
                        .setCircleId(circleId))
                .request(new HttpCallback<HttpData<CircleInfoApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CircleInfoApi.Bean> data) {
                        // Kept in a field so that sharing, the counter event and the join flow can
                        // read it later.
                        circleInfo = data.getData().getCircleInfo();

                        // The avatar URL is used twice: here as the cover, center-cropped, with
                        // corners rounded by the dp_9 dimension in pixels.
                        ImageLoader.with(getContext())
                                .load(circleInfo.getAvatar())
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_9)))
                                )
                                .into(binding.cover);

                        // Here it is loaded a second time and blurred with radius 10 into the
                        // avatar view, which acts as the header background.
                        ImageLoader.with(getContext())
                                .load(circleInfo.getAvatar())
                                .apply(RequestOptions.bitmapTransform(
                                        new MultiTransformation<>(new BlurTransformation(10))))
                                .into(binding.avatar);

                        addType = circleInfo.getAdd_type();
                        binding.circleName.setText(circleInfo.getCircle_name());
                        // Builds the header line from the member and post counts, so 12 members
                        // and 5 posts give "圈友 12  帖子 5".
                        binding.info.setText(new StringBuilder("圈友 ")
                                .append(circleInfo.getPeople_count())
                                .append("  帖子 ")
                                .append(circleInfo.getMedia_count()).toString());

                        mediaCount = circleInfo.getMedia_count();

                        // An is_join of 1 means a member, 0 shows the pending marker, and any
                        // other value shows a selected join button.
                        if (circleInfo.getIs_join() == 1) {
                            binding.publishIcon.setVisibility(View.VISIBLE);
                            // A user_type of 1 or 2 shows the "管理" label, so onClick opens the
                            // management screen, and only the badge text differs; 0 shows the
                            // joined label.
                            if (circleInfo.getUser_type() == 1) {
                                binding.userType.setVisibility(View.VISIBLE);
                                binding.operate.setVisibility(View.VISIBLE);
                                binding.userType.setText("管理");
                                binding.operate.setText("管理");
                            } else if (circleInfo.getUser_type() == 2) {
                                binding.operate.setVisibility(View.VISIBLE);
                                binding.userType.setVisibility(View.VISIBLE);
                                binding.userType.setText("圈主");
                                binding.operate.setText("管理");
                            } else if (circleInfo.getUser_type() == 0) {
                                binding.operate.setVisibility(View.VISIBLE);
                                binding.operate.setText("已加入");
                            }
                        } else if (circleInfo.getIs_join() == 0) {
                            binding.stay.setVisibility(View.VISIBLE);
                            binding.operate.setVisibility(View.GONE);
                        } else {
                            binding.operate.setVisibility(View.VISIBLE);
                            binding.operate.setText("加入");
                            binding.operate.setSelected(true);
                        }
                    }
                });
    }

    private void submitJoinReason(BaseDialog baseDialog, TextView textView) {
        EditText etContent = baseDialog.findViewById(R.id.etContent);
        // Prefixing "" turns the Editable into a String, so an empty field shows a toast and keeps
        // the dialog open; whitespace counts as text.
        if (("" + etContent.getText()).equals("")) {
            toast("请填写申请理由");
        } else {
            // The dialog closes right after the request is sent, before the join response arrives.
            joinCircle("" + etContent.getText());
            baseDialog.dismiss();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        Intent intent;
        // Branches on the clicked view's id; all of these ids are registered in initView.
        switch (v.getId()) {
            case R.id.ivAvatar:
            case R.id.ivCover:
                intent = new Intent(this, CircleManageActivity.class);
                intent.putExtra("circleId", circleId);
                startActivity(intent);
                break;
            case R.id.ivShare:
                // Sharing needs the loaded circle data, so taps before the first load succeeds are
                // ignored.
                if (circleInfo == null) {
                    break;
                }
                new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                        .setTitle("推荐加入：" + circleInfo.getCircle_name())
                        .setDescription("圈友 " + circleInfo.getPeople_count() + "  帖子 " + circleInfo.getMedia_count())
                        .setImageUrl(circleInfo.getAvatar())
                        .shareUrlDefault(4, 0, 0, 0, 0, circleId, 0, 0)
                        .setCircleInfo(circleInfo)
                        .setListener(new ShareListener())
                        .show();
                break;
            case R.id.tvOperate:
                // The button text set by loadCircleInfo, joinCircle or CircleOutListener decides
                // the action, so any label changed here must also change in those places.
                if (("" + binding.operate.getText()).equals("管理")) {
                    intent = new Intent(CircleInfoActivity.this, CircleManageActivity.class);
                    intent.putExtra("circleId", circleId);
                    startActivity(intent);
                } else if (("" + binding.operate.getText()).equals("已加入")) {
                    // Leaving goes through a confirmation first; CircleOutListener sends the
                    // request when it is confirmed.
                    new ConfirmDialog.Builder(this)
                            .setCanceledOnTouchOutside(false)
                            .setTitle(null)
                            .setMessage("确定退出该圈子？")
                            .setCancel("再想想")
                            .setConfirm("退出")
                            .setListener(new CircleOutListener(this)).show();
                } else if (("" + binding.operate.getText()).equals("加入")) {
                    // This follows the same rule as joinCircle: 0 joins without a reason, and
                    // otherwise a dialog collects one through submitJoinReason.
                    if (addType == 0) {
                        joinCircle(null);
                    } else {
                        new BaseDialog.Builder<>(this).setContentView(R.layout.apply_join_circle_dialog)
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener(R.id.tv_ui_cancel, (dialog, v1) -> {
                                    dialog.dismiss();
                                })
                                .setOnClickListener(R.id.tv_ui_confirm, (dialog, v1) -> {
                                    submitJoinReason(dialog, (TextView) v1);
                                }).show();
                    }
                }
                break;
            // The pending marker is registered for clicks but takes no action.
            case R.id.tvStay:
                break;
            case R.id.ivPublish:
                intent = new Intent(this, PublishActivity.class);
                intent.putExtra("circleId", circleId);
                // Passes the name currently shown, which stays at the layout default until the
                // first load fills it.
                intent.putExtra("circleName", binding.circleName.getText());
                startActivity(intent);
                break;
            case R.id.ivMessage:
                intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.ivSearch:
                startActivity(HomeSearchActivity.class);
        }
    }

    private void recordCircleView() {
        // Reports the visit; only the default callback handles the response, and its data is not
        // used.
        EasyHttp.post(this)
                .api(new CircleViewApi()
                        .setCircle_id(circleId))
                .request(new HttpCallback<>(this));
    }

    @Override
    public boolean isCollapsed() {
        return binding.collapsingToolbar.isCollapsed();
    }

    // 标题栏和状态栏变动回调
    @SuppressLint("RestrictedApi")
    @Override
    public void onScrimsStateChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // When shown is true the scrim is visible: the status bar uses dark text, the title shows
        // the circle name and the icons turn black. Otherwise the title is cleared and the icons
        // turn white over the header image.
        getImmersionBar()
                .statusBarDarkFont(shown)
                .init();
        binding.title.setText(shown ? binding.circleName.getText() + "" : "");
        binding.titleBar.setLeftIcon(shown ? R.drawable.back_ic : R.mipmap.transparent_back_ic);
        binding.shareIcon.setSupportImageTintList(ColorStateList.valueOf(getResources().getColor(shown ? R.color.black : R.color.white)));
        binding.messageIcon.setSupportImageTintList(ColorStateList.valueOf(getResources().getColor(shown ? R.color.black : R.color.white)));
        binding.searchIcon.setSupportImageTintList(ColorStateList.valueOf(getResources().getColor(shown ? R.color.black : R.color.white)));
    }

    // HomeTabAdapter.OnTabSelectListener 条目选中回调
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Moving the pager fires onPageSelected, which updates the tab highlight and playback;
        // returning true accepts the selection.
        binding.pager.setCurrentItem(position);
        return true;
    }

    @Override
    public View createContentView() {
        binding = CircleInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        circleId = getIntent()
                .getLongExtra("circleId", 0);
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Fragments are added in the same order as the tab titles in initData, so each tab index
        // equals its page index.
        pagerAdapter.addFragment(CircleMediaFragment.newInstance(circleId, -2));
        pagerAdapter.addFragment(CircleMediaFragment.newInstance(circleId, -1));
        pagerAdapter.addFragment(CircleMediaFragment.newInstance(circleId, 1));
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(this);
        tabAdapter = new HomeTabAdapter(this, 1, false);
        binding.tabList.setAdapter(tabAdapter);
        // Set here directly because ViewPager does not call onPageSelected for the initial page
        // when the adapter is set.
        currentFragment = (CircleMediaFragment) pagerAdapter.getItem(0);
        ImmersionBar.setTitleBar(this, binding.toolbar);
        binding.collapsingToolbar.setOnScrimsListener(this);
        setOnClickListener(R.id.ivAvatar, R.id.ivCover, R.id.tvOperate, R.id.tvStay, R.id.ivPublish, R.id.ivMessage, R.id.ivSearch, R.id.ivShare);
    }

    @Override
    public void initData() {
        recordCircleView();
        // The titles follow the same order as the fragments added in initView.
        tabAdapter.addItem("热门");
        tabAdapter.addItem("新贴");
        tabAdapter.addItem("精华");
        tabAdapter.setOnTabSelectListener(this);
        // Runs after the tabs exist; the header and the button keep their layout defaults until
        // this succeeds.
        loadCircleInfo();
    }

    @Override
    public void onBackPressed() {
        // If a video is in full screen, back only leaves full screen and keeps the activity open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    // ViewPager.OnPageChangeListener 页面开始滚动
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    // ViewPager.OnPageChangeListener 页面选中回调
    @Override
    public void onPageSelected(int position) {
        // Guards against a call before initView creates the tab adapter, since the page listener
        // is attached first.
        if (tabAdapter == null) {
            return;
        }

        // Switching to a different page, such as from 0 to 2, pauses and releases all videos; the
        // first selection and reselecting the same page keep them.
        if (selectedPosition >= 0 && selectedPosition != position) {
            GSYVideoManager.onPause();
            GSYVideoManager.releaseAllVideos();
        }

        selectedPosition = position;

        currentFragment = (CircleMediaFragment) pagerAdapter.getItem(position);
        tabAdapter.setSelectedPosition(position);
        tabAdapter.notifyDataSetChanged();
        // Lets the newly shown fragment scroll back to its playing item.
        currentFragment.scrollToPlayingItem();
    }

    // ViewPager.OnPageChangeListener 页面滚动状态改变
    @Override
    public void onPageScrollStateChanged(int i) {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses video playback while the activity is not in the foreground.
        if (currentFragment != null) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFragment != null) {
            // On return, the shown fragment restores its playing item.
            currentFragment.scrollToPlayingItem2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter and the listeners so the pager and tab list stop calling back into
        // this activity.
        binding.pager.setAdapter(null);
        binding.pager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabSelectListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Edits, transfers and explicit updates reload the whole circle, which also resets
        // mediaCount from the server.
        if (event.message.equals("circle_edit_success")
                || event.message.equals("circle_transfer_success")
                || event.message.equals("update_circle")) {
            loadCircleInfo();
        }
        // A new post raises only the local count; the member count stays as it was at the last
        // load.
        if (event.message.equals("up_circle_num")) {
            if (circleInfo == null) {
                return;
            }
            mediaCount++;
            binding.info.setText(new StringBuilder("圈友 ")
                    .append(circleInfo.getPeople_count())
                    .append("  帖子 ")
                    .append(mediaCount).toString());
        }
    }
}
