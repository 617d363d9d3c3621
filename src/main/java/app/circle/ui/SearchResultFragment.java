/*
 * Shows one tab of search results, selected by an integer type and a search key passed in the
 * fragment arguments. Types 0 to 2 show a media feed whose videos a scroll helper plays and
 * releases by scroll position, and type 0 also puts a header above the feed previewing up to two
 * users, pets and circles. Types 3, 4 and 5 show plain user, pet and circle lists. Every fetch
 * goes through loadData, whose callback clears or appends to the adapter initView created for the
 * type. Types other than 5 page with a server-issued next token kept in searchText, type 5 pages
 * with the page counter, and refresh, load-more and search reset one or both before fetching.
 */
package app.circle.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.HomeSearchHeaderBinding;
import app.ui.binding.RecommendFragmentBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.HomeMediaAdapter;
import app.ui.adapter.PetSearchAdapter2;
import app.ui.adapter.SearchCircleAdapter;
import app.ui.adapter.UserSearchAdapter;
import app.util2.StringUtils;
import app.video.list.VideoScrollHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.HomeSearchApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.HomeSearchContentActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.widget.StatusLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public final class SearchResultFragment extends BaseActivityFragment<BaseActivity> implements StatusAction , OnRefreshLoadMoreListener {
    /**
     * Packs the type and key into the arguments; initView reads them back, and the type fixes
     * which adapter and paging scheme the fragment uses.
     */
    public static SearchResultFragment newInstance(int type, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", key);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onCreateView; search checks it for null because it can run before the view exists.
     */
    private RecommendFragmentBinding binding;
    /**
     * Created only for types 0 to 2, so only those branches of loadData and onResume touch it.
     */
    private HomeMediaAdapter mixedAdapter;
    /**
     * Hold the last dx and dy seen by onScrolled; scrollY keeps -1 until onScrolled first runs,
     * and onResume nudges the list only once it has changed.
     */
    private int scrollX = 0;
    private int scrollY = -1;
    /**
     * Built in initView for media types with a vertical band centred on the screen; scroll events
     * are forwarded to it.
     */
    private VideoScrollHelper flowHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter positions of the first and last visible rows, refreshed on every scroll and used to
     * decide when a playing video has left the screen.
     */
    private int firstVisible;
    private int lastVisible;
    /**
     * Stays -1 until initView reads the arguments; 0 to 2 are media feeds, 3 users, 4 pets, 5
     * circles, and any other value makes loadData's callback do nothing.
     */
    public int type = -1;
    public String key;
    /**
     * Page number sent to the server for circle search; reset to 1 by refresh or search and
     * incremented after each successful circle response.
     */
    private int page = 1;
    /**
     * Next-page token for the non-circle types; an empty value marks the next request as a first
     * page, and after a response it holds the server's token, which onLoadMore treats as "no more
     * pages" when empty.
     */
    private String searchText = "";
    private UserSearchAdapter userAdapter;
    private PetSearchAdapter2 petAdapter;
    private SearchCircleAdapter circleAdapter;
    /**
     * Inflated on the first renderResult call and reused afterwards, since the header is added to
     * the list only once.
     */
    private HomeSearchHeaderBinding headerBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, so the returned root is attached by the
        // fragment machinery.
        binding = RecommendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private boolean landscape = false;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // ORIENTATION_LANDSCAPE is a static constant read through the instance. The flag starts
        // false and changes only here; while it is true, onScrolled stops updating the video
        // helper's visible range.
        landscape = newConfig.ORIENTATION_LANDSCAPE == newConfig.orientation;
    }

    @Override
    public void initData() {
        // The first fetch uses the argument key and page 1, and for non-circle types an empty
        // token, so its response replaces the list rather than appending.
        loadData();
    }

    /**
     * Starts a fresh query: clearing both the token and the page makes the response count as a
     * first page in every mode, and the no-more-data flag is cleared so load-more works again.
     */
    public void search(String key) {
        searchText = "";
        page = 1;
        this.key = key;
        if (binding != null) {
            binding.refreshLayout.setNoMoreData(false);
        }
        loadData();
    }

    /**
     * Needs the host to be a HomeSearchContentActivity, or the cast throws; 3 is the same number
     * this fragment uses as the user-list type.
     */
    public void onUserTabClick(View view) {
        ((HomeSearchContentActivity) getAttachActivity()).switchTab(3);
    }

    /**
     * Same cast requirement as onUserTabClick; 4 matches the pet-list type.
     */
    public void onPetTabClick(View view) {
        ((HomeSearchContentActivity) getAttachActivity()).switchTab(4);
    }

    /**
     * Same cast requirement as onUserTabClick; 5 matches the circle-list type.
     */
    public void onCircleTabClick(View view) {
        ((HomeSearchContentActivity) getAttachActivity()).switchTab(5);
    }

    /**
     * Fills the type-0 header from one response. Each of the three sections follows the same
     * pattern: an empty list hides the section, one item fills the first row and hides the second
     * row and the "more" control, and two or more fill both rows and show "more". Items past the
     * second are never shown. Click listeners are reassigned on every call, so they always hold
     * the latest lists.
     */
    private void renderResult(HomeSearchApi.Bean data) {
        // Create header if not created
        if (binding.statusList.getHeaderViewsCount() == 0) {
            // Inflated into statusList without attaching, then added as a header view; the header
            // count test keeps repeated loads from stacking extra headers.
            headerBinding = HomeSearchHeaderBinding.inflate(getLayoutInflater(), binding.statusList, false);
            binding.statusList.addHeaderView(headerBinding.getRoot());
        }

        // 用户模块
        List<HomeSearchApi.Bean.UsersBean> user = data.getUsers();
        // Makes the section visible for any non-empty list before the size cases below fill it in.
        if (user.size() > 0) {
            headerBinding.userSection.setVisibility(View.VISIBLE);
        }
        if (user.size() == 0) {
            headerBinding.userSection.setVisibility(View.GONE);
        } else if (user.size() == 1) {
            // A lone user gets an avatar with 8 dp rounded corners; with two users the first
            // avatar is circle-cropped instead. Either way a failed load shows the default head
            // drawable.
            ImageLoader.with(headerBinding.userAvatar1).load(user.get(0).getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8.0F)))).error(getResources().getDrawable(R.drawable.ic_user_head)).into(headerBinding.userAvatar1);
            headerBinding.userName1.setText(user.get(0).getNickname());
            headerBinding.userFans1.setText(StringUtils.newBuilder("粉丝 ").append(user.get(0).getFansCount()).toString());
            // An empty signature hides its text view rather than leaving a blank line.
            if (user.get(0).getSign().equals("")) {
                headerBinding.userSign1.setVisibility(View.GONE);
            } else {
                headerBinding.userSign1.setVisibility(View.VISIBLE);
                headerBinding.userSign1.setText(user.get(0).getSign());
            }
            // The avatar and the whole row both open the same user home page.
            headerBinding.userAvatar1.setOnClickListener(v -> openFirstUserHome(user, v));
            headerBinding.userRow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), UserHomeActivity.class);
                    i.putExtra("USER_ID", "" + user.get(0).getUserId());
                    getContext().startActivity(i);
                }
            });
            // A single row allows the name 10 ems before ellipsizing; with two rows each name is
            // held to 5.
            headerBinding.userName1.setMaxEms(10);
            headerBinding.userName1.setEllipsize(TextUtils.TruncateAt.END);
            headerBinding.userRow1.setVisibility(View.VISIBLE);
            headerBinding.userRow2.setVisibility(View.GONE);
            headerBinding.moreUsers.setVisibility(View.GONE);
        } else if (user.size() >= 2) {
            headerBinding.userRow1.setVisibility(View.VISIBLE);
            headerBinding.userRow2.setVisibility(View.VISIBLE);
            headerBinding.userName1.setMaxEms(5);
            headerBinding.userName1.setEllipsize(TextUtils.TruncateAt.END);
            headerBinding.userName2.setMaxEms(5);
            headerBinding.userName2.setEllipsize(TextUtils.TruncateAt.END);
            ImageLoader.with(headerBinding.userAvatar1).load(user.get(0).getAvatar()).circleCrop().error(getResources().getDrawable(R.drawable.ic_user_head)).into(headerBinding.userAvatar1);
            headerBinding.userName1.setText(user.get(0).getNickname());
            headerBinding.userFans1.setText(StringUtils.newBuilder("粉丝 ").append(user.get(0).getFansCount()).toString());
            if (user.get(0).getSign().equals("")) {
                headerBinding.userSign1.setVisibility(View.GONE);
            } else {
                headerBinding.userSign1.setVisibility(View.VISIBLE);
                headerBinding.userSign1.setText(user.get(0).getSign());
            }

            ImageLoader.with(headerBinding.userAvatar2).load(user.get(1).getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8.0F)))).error(getResources().getDrawable(R.drawable.ic_user_head)).into(headerBinding.userAvatar2);
            headerBinding.userName2.setText(user.get(1).getNickname());
            headerBinding.userFans2.setText(StringUtils.newBuilder("粉丝 ").append(user.get(1).getFansCount()).toString());
            if (user.get(1).getSign().equals("")) {
                headerBinding.userSign2.setVisibility(View.GONE);
            } else {
                headerBinding.userSign2.setVisibility(View.VISIBLE);
                headerBinding.userSign2.setText(user.get(1).getSign());
            }

            headerBinding.userAvatar1.setOnClickListener(v -> openFirstUserHomeFromList(user, v));
            headerBinding.userRow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), UserHomeActivity.class);
                    i.putExtra("USER_ID", "" + user.get(0).getUserId());
                    getContext().startActivity(i);
                }
            });
            headerBinding.userAvatar2.setOnClickListener(v -> openSecondUserHome(user, v));
            headerBinding.userRow2.setOnClickListener(v -> openSecondUserHomeFromRow(user, v));
            headerBinding.moreUsers.setVisibility(View.VISIBLE);
            // The "more" control gets a listener built with this fragment; it is set only when at
            // least two users came back.
            headerBinding.moreUsers.setOnClickListener(new SearchTab3Listener(this));
        }

        // 宠物模块
        List<HomeSearchApi.Bean.PetsBean> pet = data.getPets();
        // The section title and its content container are toggled together for pets, unlike users,
        // where only the section is toggled.
        if (pet.size() > 0) {
            headerBinding.petSection.setVisibility(View.VISIBLE);
            headerBinding.petContent.setVisibility(View.VISIBLE);
        }
        if (pet.size() == 0) {
            headerBinding.petSection.setVisibility(View.GONE);
            headerBinding.petContent.setVisibility(View.GONE);
        } else if (pet.size() == 1) {
            // Pet covers are circle-cropped and fall back to the loading drawable on error.
            ImageLoader.with(headerBinding.petCover1).load(pet.get(0).getAvatar()).circleCrop().error(getResources().getDrawable(R.drawable.loading_ic)).into(headerBinding.petCover1);
            headerBinding.petName1.setText(pet.get(0).getName());
            headerBinding.petFans1.setText(StringUtils.newBuilder("粉丝 ").append(pet.get(0).getFansCount()).toString());
            if (pet.get(0).getSign().equals("")) {
                headerBinding.petSign1.setVisibility(View.GONE);
            } else {
                headerBinding.petSign1.setVisibility(View.VISIBLE);
                headerBinding.petSign1.setText(pet.get(0).getSign());
            }
            headerBinding.petCover1.setOnClickListener(v -> openFirstPetPage(pet, v));
            headerBinding.petRow1.setOnClickListener(v -> openFirstPetPageFromName(pet, v));
            headerBinding.petName1.setMaxEms(10);
            headerBinding.petName1.setEllipsize(TextUtils.TruncateAt.END);
            headerBinding.petRow2.setVisibility(View.GONE);
            headerBinding.morePets.setVisibility(View.GONE);
        } else if (pet.size() >= 2) {
            // The second pet row is made visible here because the one-pet case hides it.
            headerBinding.petRow2.setVisibility(View.VISIBLE);
            headerBinding.petName1.setMaxEms(5);
            headerBinding.petName1.setEllipsize(TextUtils.TruncateAt.END);
            headerBinding.petName2.setMaxEms(5);
            headerBinding.petName2.setEllipsize(TextUtils.TruncateAt.END);
            ImageLoader.with(headerBinding.petCover1).load(pet.get(0).getAvatar()).circleCrop().error(getResources().getDrawable(R.drawable.loading_ic)).into(headerBinding.petCover1);
            headerBinding.petName1.setText(pet.get(0).getName());
            headerBinding.petFans1.setText(StringUtils.newBuilder("粉丝 ").append(pet.get(0).getFansCount()).toString());

            if (pet.get(0).getSign().equals("")) {
                headerBinding.petSign1.setVisibility(View.GONE);
            } else {
                headerBinding.petSign1.setVisibility(View.VISIBLE);
                headerBinding.petSign1.setText(pet.get(0).getSign());
            }

            ImageLoader.with(headerBinding.petCover2).load(pet.get(1).getAvatar()).circleCrop().error(getResources().getDrawable(R.drawable.loading_ic)).into(headerBinding.petCover2);
            headerBinding.petName2.setText(pet.get(1).getName());
            headerBinding.petFans2.setText(StringUtils.newBuilder("粉丝 ").append(pet.get(1).getFansCount()).toString());
            if (pet.get(1).getSign().equals("")) {
                headerBinding.petSign2.setVisibility(View.GONE);
            } else {
                headerBinding.petSign2.setVisibility(View.VISIBLE);
                headerBinding.petSign2.setText(pet.get(1).getSign());
            }
            // Both rows and both covers get listeners, each opening the pet page of its own index.
            headerBinding.petCover1.setOnClickListener(v -> openFirstPetPageFromCover(pet, v));
            headerBinding.petRow1.setOnClickListener(v -> openFirstPetPageFromAvatar(pet, v));
            headerBinding.petRow2.setOnClickListener(v -> openSecondPetPage(pet, v));
            headerBinding.petCover2.setOnClickListener(v -> openSecondPetPageFromCard(pet, v));
            headerBinding.morePets.setVisibility(View.VISIBLE);
            headerBinding.morePets.setOnClickListener(new SearchTab4Listener(this));
        }

        // 圈子模块
        List<HomeSearchApi.Bean.CirclesBean> circle = data.getCircles();
        // Circles toggle the title and the content container together, like pets.
        if (circle.size() > 0) {
            headerBinding.circleSection.setVisibility(View.VISIBLE);
            headerBinding.circleContent.setVisibility(View.VISIBLE);
        }
        if (circle.size() == 0) {
            headerBinding.circleSection.setVisibility(View.GONE);
            headerBinding.circleContent.setVisibility(View.GONE);
        } else if (circle.size() == 1) {
            // Covers are centre-cropped, then rounded by the dp_10 dimension converted to whole
            // pixels; no error drawable is set for circles.
            ImageLoader.with(headerBinding.circleCover1).load(circle.get(0).getAvatar()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(headerBinding.circleCover1);
            headerBinding.circleName1.setText(circle.get(0).getCircleName());
            // The member count is shown after a fixed label.
            headerBinding.circleFans1.setText(StringUtils.newBuilder("圈友： ").append(circle.get(0).getPeopleCount()).toString());
            headerBinding.circleItem2.setVisibility(View.GONE);
            headerBinding.moreCircles.setVisibility(View.GONE);
            headerBinding.circleCard1.setOnClickListener(v -> openFirstCircle(circle, v));
        } else if (circle.size() >= 2) {
            headerBinding.circleItem2.setVisibility(View.VISIBLE);
            ImageLoader.with(headerBinding.circleCover1).load(circle.get(0).getAvatar()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(headerBinding.circleCover1);
            headerBinding.circleName1.setText(circle.get(0).getCircleName());
            headerBinding.circleFans1.setText(StringUtils.newBuilder("圈友： ").append(circle.get(0).getPeopleCount()).toString());

            ImageLoader.with(headerBinding.circleCover2).load(circle.get(1).getAvatar()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(headerBinding.circleCover2);
            headerBinding.circleName2.setText(circle.get(1).getCircleName());
            headerBinding.circleFans2.setText(StringUtils.newBuilder("圈友： ").append(circle.get(1).getPeopleCount()).toString());

            headerBinding.circleCard1.setOnClickListener(v -> openFirstCircleFromCover(circle, v));
            headerBinding.circleCard2.setOnClickListener(v -> openSecondCircle(circle, v));
            headerBinding.moreCircles.setVisibility(View.VISIBLE);
            headerBinding.moreCircles.setOnClickListener(new SearchTab5Listener(this));
        }

        // 无结果时隐藏头部
        if (user.size() == 0 && pet.size() == 0 && circle.size() == 0) {
            if (binding.statusList.getHeaderViewsCount() > 0) {
                binding.statusList.getHeaderViews().get(0).setVisibility(View.GONE);
            }
        } else {
            if (binding.statusList.getHeaderViewsCount() > 0) {
                binding.statusList.getHeaderViews().get(0).setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Opens the first user's home page; the numeric id is turned into a String by concatenating it
     * with an empty string and sent as USER_ID.
     */
    private void openFirstUserHome(List<HomeSearchApi.Bean.UsersBean> user, View v) {
        Intent i = new Intent(getContext(), UserHomeActivity.class);
        i.putExtra("USER_ID", "" + user.get(0).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Opens the same page as openFirstUserHome; it serves the first avatar when two or more users
     * are shown.
     */
    private void openFirstUserHomeFromList(List<HomeSearchApi.Bean.UsersBean> user, View v) {
        Intent i = new Intent(getContext(), UserHomeActivity.class);
        i.putExtra("USER_ID", "" + user.get(0).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Opens the home page of the user at index 1, which exists only in the two-or-more case where
     * it is attached.
     */
    private void openSecondUserHome(List<HomeSearchApi.Bean.UsersBean> user, View v) {
        Intent i = new Intent(getContext(), UserHomeActivity.class);
        i.putExtra("USER_ID", "" + user.get(1).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Same target as openSecondUserHome, attached to the second row.
     */
    private void openSecondUserHomeFromRow(List<HomeSearchApi.Bean.UsersBean> user, View v) {
        Intent i = new Intent(getContext(), UserHomeActivity.class);
        i.putExtra("USER_ID", "" + user.get(1).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Opens the first pet's page, passing both the pet id and its owner's user id.
     */
    private void openFirstPetPage(List<HomeSearchApi.Bean.PetsBean> pet, View v) {
        Intent i = new Intent(getContext(), PetPageActivity.class);
        i.putExtra("petId", pet.get(0).getPetId());
        i.putExtra("userId", pet.get(0).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Same target and extras as openFirstPetPage, attached to the first row.
     */
    private void openFirstPetPageFromName(List<HomeSearchApi.Bean.PetsBean> pet, View v) {
        Intent i = new Intent(getContext(), PetPageActivity.class);
        i.putExtra("petId", pet.get(0).getPetId());
        i.putExtra("userId", pet.get(0).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Same target as openFirstPetPage, attached to the first cover when two or more pets are
     * shown.
     */
    private void openFirstPetPageFromCover(List<HomeSearchApi.Bean.PetsBean> pet, View v) {
        Intent i = new Intent(getContext(), PetPageActivity.class);
        i.putExtra("petId", pet.get(0).getPetId());
        i.putExtra("userId", pet.get(0).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Same target as openFirstPetPage, attached to the first row when two or more pets are shown.
     */
    private void openFirstPetPageFromAvatar(List<HomeSearchApi.Bean.PetsBean> pet, View v) {
        Intent i = new Intent(getContext(), PetPageActivity.class);
        i.putExtra("petId", pet.get(0).getPetId());
        i.putExtra("userId", pet.get(0).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Opens the page of the pet at index 1, passing its pet id and owner id.
     */
    private void openSecondPetPage(List<HomeSearchApi.Bean.PetsBean> pet, View v) {
        Intent i = new Intent(getContext(), PetPageActivity.class);
        i.putExtra("petId", pet.get(1).getPetId());
        i.putExtra("userId", pet.get(1).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Same target as openSecondPetPage, attached to the second cover.
     */
    private void openSecondPetPageFromCard(List<HomeSearchApi.Bean.PetsBean> pet, View v) {
        Intent i = new Intent(getContext(), PetPageActivity.class);
        i.putExtra("petId", pet.get(1).getPetId());
        i.putExtra("userId", pet.get(1).getUserId());
        getContext().startActivity(i);
    }

    /**
     * Opens the first circle's info page; unlike the user and pet helpers it starts the activity
     * through the fragment instead of through the context.
     */
    private void openFirstCircle(List<HomeSearchApi.Bean.CirclesBean> circle, View v) {
        Intent i = new Intent(getContext(), CircleInfoActivity.class);
        i.putExtra("circleId", circle.get(0).getCircleId());
        startActivity(i);
    }

    /**
     * Same target as openFirstCircle, attached to the first card when two or more circles are
     * shown.
     */
    private void openFirstCircleFromCover(List<HomeSearchApi.Bean.CirclesBean> circle, View v) {
        Intent i = new Intent(getContext(), CircleInfoActivity.class);
        i.putExtra("circleId", circle.get(0).getCircleId());
        startActivity(i);
    }

    /**
     * Opens the info page of the circle at index 1.
     */
    private void openSecondCircle(List<HomeSearchApi.Bean.CirclesBean> circle, View v) {
        Intent i = new Intent(getContext(), CircleInfoActivity.class);
        i.putExtra("circleId", circle.get(1).getCircleId());
        startActivity(i);
    }

    /**
     * Private twin of onCircleTabClick, with the same cast requirement.
     */
    private void onCircleTabTap(View v) {
        ((HomeSearchContentActivity) getAttachActivity()).switchTab(5);
    }

    /**
     * Private twin of onUserTabClick, with the same cast requirement.
     */
    private void onUserTabTap(View v) {
        ((HomeSearchContentActivity) getAttachActivity()).switchTab(3);
    }

    /**
     * Private twin of onPetTabClick, with the same cast requirement.
     */
    private void onPetTabTap(View v) {
        ((HomeSearchContentActivity) getAttachActivity()).switchTab(4);
    }

    /**
     * Reads the arguments and installs the adapter for the type; with no arguments type stays -1
     * and no adapter is created.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "type" key falls back to 0, the mixed feed with the header.
            type = bundle.getInt("type", 0);
            key = bundle.getString("key");
            if (type == 0 || type == 1 || type == 2) {
                mixedAdapter = new HomeMediaAdapter(getAttachActivity());
                binding.statusList.setAdapter(mixedAdapter);
                // The video band spans 180 dp above and below the screen centre; for example, a
                // 2000 px tall screen at density 3 gives top 1000 - 540 = 460 and bottom 540 +
                // 1000 = 1540.
                int top = CommonUtil.getScreenHeight(getAttachActivity()) / 2 - CommonUtil.dip2px(getAttachActivity(), 180);
                int center = CommonUtil.getScreenHeight(getAttachActivity()) / 2;
                int bottom = CommonUtil.dip2px(getAttachActivity(), 180) + center;
                flowHelper = new VideoScrollHelper(R.id.flowViewGroups, top, bottom);
                layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
                // Forwards scroll state changes to the video helper and, on each scroll,
                // recomputes the visible range and stops a playing video that has left it.
                binding.statusList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        flowHelper.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Recorded so onResume can tell whether the list has scrolled yet.
                        scrollX = dx;
                        scrollY = dy;
                        firstVisible = layoutManager.findFirstVisibleItemPosition();
                        lastVisible = layoutManager.findLastVisibleItemPosition();
                        // The last argument is the visible span; rows 3 to 7, for example, pass 4.
                        if (!landscape)
                            flowHelper.updateVisibleRange(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible);

                        // 正在播放的视频滑出可见范围时释放
                        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                            int position = GSYVideoManager.instance().getPlayPosition();
                            if (GSYVideoManager.instance().getPlayTag().equals("flowView")) {
                                if ((position < firstVisible || position > lastVisible)) {
                                    if (!GSYVideoManager.isFullState(getAttachActivity())) {
                                        GSYVideoManager.releaseAllVideos();
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (type == 3) {
                userAdapter = new UserSearchAdapter(getAttachActivity());
                binding.statusList.setAdapter(userAdapter);
            } else if (type == 4) {
                petAdapter = new PetSearchAdapter2(getAttachActivity());
                binding.statusList.setAdapter(petAdapter);
            } else if (type == 5) {
                // Circle search pages by number, so the token field is set to null and that null
                // is what circle requests send until a search resets it.
                searchText = null;
                circleAdapter = new SearchCircleAdapter(getAttachActivity());
                binding.statusList.setAdapter(circleAdapter);
            }
        }
        // Registered whatever the type, so refresh and load-more work even when no adapter was
        // created.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }
    /**
     * These status overrides all delegate unchanged to StatusAction's default methods.
     */
    @Override
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusAction.super.showError(listener);
    }

    @Override
    public void showEmpty() {
        StatusAction.super.showEmpty();
    }

    @Override
    public void showLayout(Drawable icon, CharSequence text, StatusLayout.OnRetryListener retryListener) {
        StatusAction.super.showLayout(icon, text, retryListener);
    }

    @Override
    public void showLayout(int drawableId, int textId, StatusLayout.OnRetryListener retryListener) {
        StatusAction.super.showLayout(drawableId, textId, retryListener);
    }

    @Override
    public void showLoading(int start) {
        StatusAction.super.showLoading(start);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    /**
     * Refresh resets only the cursor the current type uses, then refetches so the response
     * replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (type == 5)
            page = 1;
        else
            searchText = "";
        binding.refreshLayout.setNoMoreData(false);
        loadData();
        // The refresh indicator stops as soon as the request is sent, without waiting for the
        // response.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * The load-more indicator stops at once; the appended data arrives later through loadData's
     * callback.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        binding.refreshLayout.finishLoadMore();
        // Circle mode always asks for the next page, since it keeps no token to say the pages have
        // run out.
        if (type != 5) {
            // 有下一页标记时才继续加载
            if (!searchText.equals(""))
                loadData();
            else
                binding.refreshLayout.setNoMoreData(true);
        } else {
            loadData();
        }
    }

    /**
     * The status layout inside the inflated binding; it exists only after onCreateView.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * Sends one search request with the current type, key, token and circle page, then applies the
     * response to the adapter for the type. The token and page are captured before sending because
     * the callback overwrites searchText and increments page, and it must judge "first page" by
     * what this request carried.
     */
    public void loadData() {
        final String token = searchText;
        final int requestPage = page;
        // The token and page are both sent whatever the type; the paging scheme above decides
        // which one the client moves forward.
        EasyHttp.post(this).api(new HomeSearchApi().setType(type).setKey(key).setNextToken(searchText).setCircleNextPage(page)).request(new HttpCallback<HttpData<HomeSearchApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<HomeSearchApi.Bean> data) {
                if (type == 0 || type == 1 || type == 2) {
                    // The token this request sent is checked. An empty token means this
                    // response is a first page and replaces the old list.
                    if (token.equals("")) {
                        mixedAdapter.clearData();
                    }
                    // The server's token replaces the old one before the media is appended, so an
                    // empty token here ends paging in onLoadMore.
                    searchText = data.getData().getNextToken();
                    mixedAdapter.addData(data.getData().getMedias());

                    // Only type 0 renders the header, and it reports empty only when all four
                    // result lists are empty, so a response with users but no media still shows
                    // its header.
                    if (type == 0) {
                        renderResult(data.getData());
                        if (data.getData().getUsers().size() == 0 && data.getData().getCircles().size() == 0 && data.getData().getPets().size() == 0 && data.getData().getMedias().size() == 0) {
                            showEmpty();
                            return;
                        }
                    } else if (mixedAdapter.getItemCount() == 0) {
                        showEmpty();
                        return;
                    }
                } else if (type == 3) {
                    // Users follow the same token rule as the media feed: an empty token sent
                    // means a first page, so the list is cleared before appending.
                    if (token.equals("")) {
                        userAdapter.clearData();
                    }
                    userAdapter.addData(data.getData().getUsers());
                    searchText = data.getData().getNextToken();

                    if (userAdapter.getItemCount() == 0) {
                        showEmpty();
                        return;
                    }
                } else if (type == 4) {
                    if (token.equals("")) {
                        petAdapter.clearData();
                    }
                    petAdapter.addData(data.getData().getPets());
                    searchText = data.getData().getNextToken();
                    if (petAdapter.getItemCount() == 0) {
                        showEmpty();
                        return;
                    }
                } else if (type == 5) {
                    // Circle mode clears on page 1 instead of on an empty token; a refresh that
                    // resets page to 1 therefore replaces the list.
                    if (requestPage == 1) {
                        circleAdapter.clearData();
                    }
                    circleAdapter.addData(data.getData().getCircles());
                    // The counter moves forward only after a successful response, so a failed
                    // request retries the same page.
                    page++;
                    if (circleAdapter.getItemCount() == 0) {
                        showEmpty();
                        return;
                    }
                } else {
                    return;
                }
                // Reached only when the list has rows; every empty case has already shown the
                // empty state and returned.
                showComplete();
            }
        });
    }

    /**
     * Releases every video the shared player manager holds, since it outlives this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Pauses the shared player together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * For media types, restores the default video scale and, once the list has scrolled at least
     * once, nudges it after a delay to re-trigger the scroll handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (type == 0 || type == 1 || type == 2) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
            // Runs only while the player manager still holds a player and the view exists; the
            // layout manager is read again from the list.
            if (GSYVideoManager.instance().getPlayer() != null && binding != null) {
                layoutManager = ((LinearLayoutManager) binding.statusList.getLayoutManager());
                if (layoutManager != null) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    // 恢复时轻微滚动列表
                    if (GSYVideoManager.instance().getPlayPosition() >= 0 && (last - GSYVideoManager.instance().getPlayPosition() == 1 || GSYVideoManager.instance().getPlayPosition() == last) && flowHelper != null) {
                        // Both outcomes of the play-position test post the same nudge; it is
                        // skipped while scrollY is still -1.
                        if (scrollY != -1) {
                            Handler handler = new Handler();
                            // After 150 ms the list scrolls 5 px, which fires onScrolled, so the
                            // helper's visible range is recomputed and off-screen videos are
                            // released.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.statusList.smoothScrollBy(0, 5);
                                }
                            }, 150);
                        }
                    } else {
                        if (scrollY != -1) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.statusList.smoothScrollBy(0, 5);
                                }
                            }, 150);
                        }
                    }
                }
            }
        }
    }

    /**
     * Static accessors from here on expose the fragment's private fields and renderResult to code
     * that holds a fragment reference.
     */
    public static RecommendFragmentBinding getBinding(SearchResultFragment fragment) {
        return fragment.binding;
    }

    /**
     * Each setter here returns the value it was given, not the previous one.
     */
    public static int setScrollX(SearchResultFragment fragment, int scrollX) {
        fragment.scrollX = scrollX;
        return scrollX;
    }

    public static VideoScrollHelper getFlowHelper(SearchResultFragment fragment) {
        return fragment.flowHelper;
    }

    public static LinearLayoutManager getLayoutManager(SearchResultFragment fragment) {
        return fragment.layoutManager;
    }

    public static int setFirstVisible(SearchResultFragment fragment, int firstVisible) {
        fragment.firstVisible = firstVisible;
        return firstVisible;
    }

    public static int setLastVisible(SearchResultFragment fragment, int lastVisible) {
        fragment.lastVisible = lastVisible;
        return lastVisible;
    }

    public static int getFirstVisible(SearchResultFragment fragment) {
        return fragment.firstVisible;
    }

    public static int getLastVisible(SearchResultFragment fragment) {
        return fragment.lastVisible;
    }

    public static boolean isLandscape(SearchResultFragment fragment) {
        return fragment.landscape;
    }

    public static HomeMediaAdapter getMixedAdapter(SearchResultFragment fragment) {
        return fragment.mixedAdapter;
    }

    /**
     * Writing the token changes paging: an empty value makes the next response replace the list
     * and makes onLoadMore report no more data.
     */
    public static String setSearchText(SearchResultFragment fragment, String s) {
        fragment.searchText = s;
        return s;
    }

    public static String getSearchText(SearchResultFragment fragment) {
        return fragment.searchText;
    }

    public static UserSearchAdapter getUserAdapter(SearchResultFragment fragment) {
        return fragment.userAdapter;
    }

    public static PetSearchAdapter2 getPetAdapter(SearchResultFragment fragment) {
        return fragment.petAdapter;
    }

    /**
     * Returns the page before incrementing it; with page 3, for example, it returns 3 and leaves
     * page at 4.
     */
    public static int nextPage(SearchResultFragment fragment) {
        return fragment.page++;
    }

    public static SearchCircleAdapter getCircleAdapter(SearchResultFragment fragment) {
        return fragment.circleAdapter;
    }

    public static int getPage(SearchResultFragment fragment) {
        return fragment.page;
    }

    public static int setScrollY(SearchResultFragment fragment, int scrollY) {
        fragment.scrollY = scrollY;
        return scrollY;
    }

    /**
     * Renders the header from a given result; the fragment's view must already exist, since the
     * header is added to its list.
     */
    public static void renderResultOf(SearchResultFragment fragment, HomeSearchApi.Bean bean) {
        fragment.renderResult(bean);
    }
}
