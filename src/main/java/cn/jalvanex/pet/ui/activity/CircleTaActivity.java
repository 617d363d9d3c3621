/*
 * Shows one user's posts and comments inside a circle and lets the viewer ban or unban that user
 * there. Two CircleTaFragment pages, of type 1 and type 2, sit in a pager that is kept in step
 * with a tab bar. Picking a tab moves the pager through onTabSelected, and swiping a page moves
 * the tab highlight through onPageSelected. The header is filled once from CircleTaMediaApi. The
 * status label's text holds the ban state: "关小黑屋" opens CircleBanActivity, and any other text
 * sends an unban request. Both paths toggle the same four views.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.CircleTaActivityBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.HomeTabAdapter;
import app.circle.ui.CircleTaFragment;
import app.util.TimeUtils2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleCloseRoomApi;
import cn.jalvanex.pet.http.api.CircleTaMediaApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * @desc    : 他的圈子中的帖子/评论
 */
public final class CircleTaActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        HomeTabAdapter.OnTabSelectListener {

    private CircleTaActivityBinding binding;

    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    /**
     * Both ids default to 0 when the intent lacks the extra. They go to both fragments and into
     * every request this screen sends.
     */
    private long circleId;
    private long userId;


    @Override
    public View createContentView() {
        binding = CircleTaActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initView() {
        circleId = getIntent().getLongExtra("circleId", 0L);
        userId = getIntent().getLongExtra("userId", 0L);
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Fragment order must match the tab label order in initData, because tab position and
        // pager index are used interchangeably.
        pagerAdapter.addFragment(CircleTaFragment.newInstance(userId, circleId, 1));
        pagerAdapter.addFragment(CircleTaFragment.newInstance(userId, circleId, 2));
        binding.vpPager.setAdapter(pagerAdapter);
        binding.vpPager.addOnPageChangeListener(this);

        // 初始化标签栏
        tabAdapter = new HomeTabAdapter(this, 1, false);
        binding.rvTab.setAdapter(tabAdapter);
        setOnClickListener(R.id.ivAvatar, R.id.tvStatus);
    }

    @Override
    public void initData() {
        // Label order mirrors the fragments: index 0 holds posts and index 1 holds comments.
        tabAdapter.addItem("圈内帖子");
        tabAdapter.addItem("圈内评论");
        tabAdapter.setOnTabSelectListener(this);
        loadCircleInfo();
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The tab position is used directly as the pager index.
        binding.vpPager.setCurrentItem(position);
        return true;
    }


    private void loadCircleInfo() {
        EasyHttp.post(this).api(new CircleTaMediaApi().setCircle_id(circleId)
                .setTo_user_id(userId)
                .setTo_type(1)).request(new HttpCallback<HttpData<CircleTaMediaApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleTaMediaApi.Bean> data) {
                // Only the user_circle part of the response is read; it fills the avatar, name,
                // join time and both counters.
                CircleTaMediaApi.Bean.UserCircleBean info = data.getData().getUser_circle();
                ImageLoader.with(getContext()).load(info.getAvatar()).circleCrop().into(binding.ivAvatar);
                binding.tvName.setText(info.getNickname());
                binding.tvTime.setText(new StringBuilder("加入圈子：")
                        .append(TimeUtils2.formatRelativeTime(getContext(), info.getCreate_time())).toString());
                // Appending "" turns the count into text before it reaches setText.
                binding.tvMediaCount.setText(info.getMedia_count() + "");
                binding.tvCommentCount.setText(info.getComment_count() + "");
                // An is_ban of 0 keeps the label as "关小黑屋". Any other value shows the banned look:
                // the label is selected and the close icon and background overlay are shown.
                if (info.getIs_ban() == 0) {
                    binding.tvStatus.setText("关小黑屋");
                } else {
                    binding.tvStatus.setSelected(true);
                    binding.tvStatus.setText("已关黑屋");
                    binding.ivClose.setVisibility(View.VISIBLE);
                    binding.viewBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Receives the result from CircleBanActivity and switches this activity's header to the banned
     * look.
     */
    static class BanStateCallback implements CircleBanActivity.OnBanResultListener {

        private CircleTaActivity activity;

        public BanStateCallback(CircleTaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(int status) {
            // The status argument is not read, so every callback applies the same banned state.
            activity.binding.tvStatus.setText("已关黑屋");
            activity.binding.tvStatus.setSelected(true);
            activity.binding.ivClose.setVisibility(View.VISIBLE);
            activity.binding.viewBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.ivAvatar) {
            Intent intent = new Intent(getContext(), UserHomeActivity.class) ;
            intent.putExtra("USER_ID", userId+"");
            startActivity(intent);
        } else if (view.getId() == R.id.tvStatus) {
            // The label text decides the action, so every place that changes the ban state must
            // also set this exact text.
            if ((binding.tvStatus.getText() + "").equals("关小黑屋")) {
                CircleBanActivity.start(getActivity(), circleId, userId, new BanStateCallback(this));
            } else {
                // 解除禁言
                unbanUser();
            }
        }
    }

    /**
     * On success this reverses the banned look: the label is reset and deselected, and the close
     * icon and overlay are hidden.
     */
    private void unbanUser() {
        EasyHttp.post(this).api(new CircleCloseRoomApi()
                .setCircleId(circleId)
                .setBanUserId(userId)
                .setOperateType(2)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                binding.tvStatus.setText("关小黑屋");
                binding.tvStatus.setSelected(false);
                binding.ivClose.setVisibility(View.GONE);
                binding.viewBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page-change listener is registered in initView before tabAdapter is assigned, so an
        // early callback could find it null.
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
