/*
 * Searches friends by keyword against the "search/post" endpoint with type 3, page by page.
 * Pressing the keyboard's search action resets nextToken, clears the list and calls requestSearch.
 * Each response appends its users to the adapter and stores the next page token. The status layout
 * then shows empty or complete based on the whole list. The cancel view finishes the screen.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.FriendSearchActivityBinding;
import app.ui.adapter.FriendAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MessageApi;
import cn.jalvanex.pet.http.model.FriendModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.SearchFriendModel;
import cn.jalvanex.pet.widget.StatusLayout;

import com.tencent.mmkv.MMKV;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public class FriendSearchActivity extends BaseActivity  implements  StatusAction {
    private FriendSearchActivityBinding binding;
    private FriendAdapter adapter;
    private List<String> searchHistory;
    private MMKV mmkv;
    /**
     * An empty token asks for the first page; each successful response overwrites it with the
     * server's next_token.
     */
    public  String nextToken = "";
    @Override
    public void initData() {
             mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Concatenating with "" turns the Editable into a String; empty input sends no
                    // request.
                    String text = binding.etSearch.getText()+"";
                    nextToken = "";
                    if(!text.equals("")) {
                        adapter.clearData();
                        requestSearch(text,nextToken);
                    }
                }
                // Returning false lets the editor's default handling of the action still run.
                return false;
            }
        });
        adapter = new FriendAdapter(this);
        binding.rvStatusList.setAdapter(adapter);
        setOnClickListener(R.id.tvCancel);
    }

    @Override
    public View createContentView() {
        binding = FriendSearchActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    private void requestSearch(String key,String nextToken) {
        MessageApi api = new MessageApi("search/post")
                .setType(3)
                .setKey(key)
                .setNextToken(nextToken);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<SearchFriendModel<List<FriendModel>>>>(this) {

                    @Override
                    public void onSucceed(HttpData<SearchFriendModel<List<FriendModel>>> result) {

                        // Raw type, so users must be cast; a null data object adds nothing but
                        // still updates the status layout.
                        SearchFriendModel data = result.getData();
                        if(data != null) {
                            users = (List<FriendModel>) data.users;
                            // The parameter has the same name as the field, so the field is set
                            // through the outer instance.
                            FriendSearchActivity.this.nextToken = data.next_token;
                            adapter.addData((List<FriendModel>)data.users);
                        }

                        // The decision uses every item in the adapter, not only this page, so an
                        // empty later page keeps the list shown.
                        if (adapter.getData() == null || adapter.getData().size() == 0){
                            showEmpty();
                        } else showComplete();

                    }
                });
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancel) {
            finish();
        }
    }


    /**
     * Holds only the last page received; it is assigned in onSucceed.
     */
    private List<FriendModel> users;

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void showEmpty() {
        // Uses the no-friend text and icon; the null listener means no retry action is offered.
        showLayout(R.drawable.icon_empty, R.string.status_layout_no_friend,null);
    }
    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }
}
