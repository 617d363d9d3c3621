/*
 * On click, casts the fragment's attached activity to HomeSearchContentActivity and switches it to
 * tab 3; any other host activity type throws ClassCastException.
 */
package app.circle.ui;

import android.view.View;

import cn.jalvanex.pet.ui.activity.HomeSearchContentActivity;

public final class SearchTab3Listener implements View.OnClickListener {
    public final SearchResultFragment fragment;
    @Override
    public final void onClick(View view) {
        ((HomeSearchContentActivity)fragment.getAttachActivity()).switchTab(3);
    }
    public SearchTab3Listener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
