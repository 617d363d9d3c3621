/*
 * Shows the signed-in user's pet families as a scrollable tab strip above a ViewPager, with one
 * FamilyFragment per named family, and lets the user rename a family from a bottom dialog.
 * initData calls loadUserInfo, which fetches the user record, caches it in MMKV and hands its
 * family list to setupFamilies to rebuild the tabs and pages. EventBus messages trigger the same
 * reload later. onTabSelected and onPageSelected keep the tab strip and the pager in step, and
 * both update selectedPosition. Renaming runs from the edit icon through showRenameDialog and
 * onRenameConfirm to renameFamily, which patches the tab label and the in-memory family list in
 * place on success.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.PetFamilyActivityBinding;
import app.ui.ViewHolderListener;
import app.ui.adapter.FamilyAdapter;
import app.ui.adapter.HomeTabAdapter;
import app.circle.ui.FamilyFragment;
import app.util.KeyboardUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CreateFamilyApi;
import cn.jalvanex.pet.http.api.UserInfoApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.RowsModel;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.tencent.mmkv.MMKV;

import app.util2.StringUtils;

import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;

/**
 * 宠物页面
 */
public class PetFamilyActivity extends BaseActivity implements HomeTabAdapter.OnTabSelectListener,ViewPager.OnPageChangeListener,ViewHolderListener {

    private PetFamilyActivityBinding binding;

    /**
     * Index of the current tab; it starts from the "pos" intent extra and then follows tab taps
     * and pager swipes.
     */
    private int selectedPosition = 0;

    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pageAdapter;
    private UserInfoModel userInfo;
    /**
     * Filled from the fetched user record on each successful loadUserInfo.
     */
    private long userId;
    /**
     * The server's full family list, including entries without a name; tabs and pages exist only
     * for named entries, so a tab index and an index into this list can differ.
     */
    private List<PetFamilyModel> families =new ArrayList<>();
    /**
     * Created only when the rename dialog opens with more than one tab; renameFamily refreshes it
     * after a multi-family rename.
     */
    private FamilyAdapter familyAdapter;

    private FamilyFragment familyFragment;

    @Override
    public View createContentView() {
        binding = PetFamilyActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab position counts only families with a name, matching how setupFamilies
                // builds the tabs.
                if(families!=null&&tabAdapter!=null&&tabAdapter.getData()!=null){
                    int tab = tabAdapter.getSelectedPosition();
                    PetFamilyModel petFamilyModel = null;
                    for (PetFamilyModel family : families) {
                        // Example: families [A named, B unnamed, C named] with tab 1 selected: A
                        // fails tab-- == 0 (1 becomes 0), B is skipped without decrementing
                        // because of the short-circuit, and C matches with 0.
                        if (family.name != null && tab-- == 0) {
                            petFamilyModel = family;
                            break;
                        }
                    }
                    if(petFamilyModel != null){
                        showRenameDialog(petFamilyModel.family_id,petFamilyModel.name);
                    }
                }
            }
        });

        binding.ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        loadUserInfo();
    }

    private void setupFamilies(List<PetFamilyModel> families){
        // The caller can open a given tab through the "pos" extra; with no extra the first tab is
        // shown.
        int position = getIntent().getIntExtra("pos",0);
        // Each reload builds a fresh tab adapter and page adapter, so tabs from an earlier load
        // are not carried over.
        tabAdapter = new HomeTabAdapter(this,1,false);
        binding.rvPet.setAdapter(tabAdapter);
        tabAdapter.setOnTabSelectListener(this);
        selectedPosition = position;
        pageAdapter = new FragmentPagerAdapter<>(this);
        for (PetFamilyModel family : families) {
            if(family.name!=null){
                tabAdapter.addItem(family.name);
                ArrayList<RowsModel> mRowsList = new ArrayList<>();
                // Rows are copied into a new list before being passed to the fragment.
                for (RowsModel row : family.rows) {
                    mRowsList.add(row);
                }
                pageAdapter.addFragment(FamilyFragment.newInstance(mRowsList,family.family_id,family.user_type,family.name));
            }
        }
        binding.vpHomePager.setAdapter(pageAdapter);
        binding.vpHomePager.addOnPageChangeListener(this);
        binding.vpHomePager.setCurrentItem(position);
        tabAdapter.setSelectedPosition(position);
        // Scrolling is posted so that it runs after the RecyclerView has laid out the newly set
        // adapter; an immediate scroll could act on an empty list.
        binding.rvPet.post(new Runnable() {
            @Override
            public void run() {
                binding.rvPet.scrollToPosition(position);
            }
        });
    }


    public void loadUserInfo(){
        String token = MMKV.defaultMMKV().decodeString("token", "");
        // Without a stored token no request is made, setupFamilies never runs and tabAdapter stays
        // null, which is why the edit click and onDestroy check it for null.
        if(TextUtils.isEmpty(token)){
            return;
        }
        EasyHttp.post(this).api(new UserInfoApi()).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                UserDataModel dataModel = data.getData();
                userInfo = dataModel.user;
                userId = userInfo.user_id;
                families = new ArrayList<>();
                // The list from the server replaces the old one, so family selection flags set in
                // an earlier dialog are dropped.
                families = dataModel.pet_family;
                // The cached JSON under "user_info" is what PetFansActivity reads back to decide
                // whether a fans list belongs to the current user.
                MMKV.defaultMMKV().encode("user_info",new Gson().toJson(userInfo));
                setupFamilies(families);
            }
        });
    }

    /**
     * A tap moves the pager, moves the highlight, redraws the strip and scrolls the tapped tab
     * into view; returning true reports the tap as handled.
     */
    @Override
    public boolean onTabSelected(RecyclerView parent, int position) {
        binding.vpHomePager.setCurrentItem(position);
        tabAdapter.setSelectedPosition(position);
        tabAdapter.notifyDataSetChanged();
        binding.rvPet.post(new Runnable() {
            @Override
            public void run() {
                binding.rvPet.scrollToPosition(position);
            }
        });
        selectedPosition = position;
        return true;
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * {@link ViewPager.OnPageChangeListener}
     */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A swipe mirrors onTabSelected, so that the highlighted tab and selectedPosition always match
     * the visible page.
     */
    @Override
    public void onPageSelected(final int position) {
        tabAdapter.setSelectedPosition(position);
        selectedPosition = position;
        binding.rvPet.post(new Runnable() {
            @Override
            public void run() {
                binding.rvPet.scrollToPosition(position);
            }
        });

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the pager adapter and listeners on destroy drops their references to this
        // activity.
        binding.vpHomePager.setAdapter(null);
        binding.vpHomePager.removeOnPageChangeListener(this);
        if (tabAdapter != null) {
            tabAdapter.setOnTabSelectListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * pos carries the family id that showRenameDialog received; it is used only when there is a
     * single tab.
     */
    private void onRenameConfirm(EditText et, long pos, BaseDialog dialog, View v){
        if(tabAdapter.getData().size()>1){
            long mFamilyId=0;
            // With several tabs the user may have picked another family in the dialog list, so the
            // target id comes from the family whose selection flag is set; if several are flagged
            // the last one wins, and an id of 0 means none was found and nothing is sent.
            for(PetFamilyModel model : families){
                if(model.getIsSel()){
                    mFamilyId = model.family_id;
                }
            }
            // A blank or whitespace-only name sends no request, but the dialog is still dismissed
            // below.
            if(!TextUtils.isEmpty(et.getText().toString().trim())){
                if(mFamilyId!=0){
                    renameFamily(mFamilyId,et.getText().toString().trim());
                }
            }
        }else{
            if(!TextUtils.isEmpty(et.getText().toString().trim())){
                renameFamily(pos,et.getText().toString().trim());
            }
        }
        dialog.dismiss();
    }

    /**
     * Sends the family id and new name through CreateFamilyApi; on failure the exception message
     * is shown as a toast and nothing local changes.
     */
    private void renameFamily(long familyId,String name){
        StringUtils.createDefaultInstance().api(new CreateFamilyApi().setId(familyId).setName(name)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> result) {
                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                // With several families, the match is made on the selection flag plus the id; the
                // flag is cleared afterwards, so the same entry is not matched again. The tab index
                // counts only families with a name, matching how setupFamilies builds the tabs.
                if(tabAdapter.getData().size()>1){
                    // Example: families [A named, B unnamed, C named and selected with this id]: A
                    // is not selected and tab becomes 1, B adds nothing, and C's label is set at
                    // tab 1, which is the second tab.
                    int tab = 0;
                    for(int c=0;c<families.size();c++){
                        PetFamilyModel model = families.get(c);
                        if(model.getIsSel()){
                            if(model.family_id == familyId){
                                if(model.name != null)tabAdapter.setItem(tab,name);
                                families.get(c).name = name;
                                families.get(c).setIsSel(false);
                            }
                        }
                        if(model.name != null)tab++;
                    }
                    familyAdapter.notifyDataSetChanged();
                }else{
                    // With a single tab the label at the selected position is replaced directly.
                    tabAdapter.setItem(tabAdapter.getSelectedPosition(),name);
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Builds the bottom rename dialog; with more than one tab it also shows a horizontal list
     * where the user can switch which family is being renamed.
     */
    private void showRenameDialog(long familyId,String name){
        final BaseDialog.Builder builder = new BaseDialog.Builder<>(PetFamilyActivity.this).setContentView(R.layout.dialog_rename_family);
        RecyclerView mFamilyList = (RecyclerView) builder.findViewById(R.id.rvFamilyList);
        TextView done = (TextView) builder.findViewById(R.id.tv_done);
        final EditText nameInput = (EditText) builder.findViewById(R.id.etName);
        View v_height = builder.findViewById(R.id.v_height);
        if(tabAdapter.getData().size()>1){
            // Exactly the family matching familyId is flagged as selected; onRenameConfirm and
            // renameFamily later rely on this flag.
            for(int v=0;v<families.size();v++){
                families.get(v).setIsSel(familyId == families.get(v).family_id);
            }
            // The spacer view is shown only when the family list is hidden, in the single-tab
            // layout.
            v_height.setVisibility(View.GONE);
            LinearLayoutManager familyManager = new LinearLayoutManager(PetFamilyActivity.this);
            familyManager.setOrientation(RecyclerView.HORIZONTAL);
            mFamilyList.setLayoutManager(familyManager);
            familyAdapter = new FamilyAdapter(families,new FamilyAdapter.OnFamilySelectedListener(){
                @Override
                public void onFamilySelected(int pos, List<PetFamilyModel> mList) {
                    // The adapter's list replaces families, so later lookups of the selection flag
                    // see the user's new choice; the input is filled with the chosen family's
                    // name, with the cursor at the end.
                    families = mList;
                    for(PetFamilyModel model : mList){
                        if(model.getIsSel()){
                            if(model.name != null){
                                nameInput.setText(model.name);
                                nameInput.setSelection(model.name.length());
                            }
                        }
                    }
                }
            },this);
            mFamilyList.setAdapter(familyAdapter);
        }else{
            mFamilyList.setVisibility(View.GONE);
            v_height.setVisibility(View.VISIBLE);
        }

        // Pressing Enter, on key release, hides the keyboard and closes the dialog without
        // renaming; returning false lets the EditText process the key as usual.
        nameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);   //强制隐藏键盘
                    builder.dismiss();
                }
                return false;
            }
        });
        TextView finalDone = done;
        // The done button is grey while the input is blank and black otherwise, matching
        // onRenameConfirm, which ignores blank names.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().trim().equals("")){
                    finalDone.setTextColor(getResources().getColor(R.color.def_gray));
                }else{
                    finalDone.setTextColor(getResources().getColor(R.color.black));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        builder.setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.ivClear,(dialog, view) -> nameInput.setText(""))
                .setOnClickListener(R.id.tv_done,(dialog, view) -> onRenameConfirm(nameInput,familyId,dialog,view))//完成
                .setOnClickListener(R.id.ivClose,(dialog, view) -> dialog.dismiss())//关闭
                .show();
        // The keyboard is opened 300 ms later, after the dialog has been shown.
        nameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(nameInput);
            }
        },300);
        // The prefill runs after the text watcher is attached, so the done colour reflects the
        // starting name.
        if(name!=null){
            nameInput.setText(name);
            nameInput.setSelection(name.length());
        }
    }

    /**
     * Each of the three messages reloads the user info and rebuilds the tabs;
     * "refresh_family_data" waits 1000 ms on a Timer first, and the others reload at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.message.equals("refresh_family_data")){
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    loadUserInfo();//延迟1秒后刷新
                }
            }, 1000);
        }
        if(event.message.equals("pet_update")){
            loadUserInfo();
        }
        if(event.message.equals("USER_INFO_UPDATE")){
            loadUserInfo();
        }
    }
}
