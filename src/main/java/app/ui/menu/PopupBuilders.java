/*
 * Groups popup builders; CopyPopupBuilder only inflates the copy_popup layout as its content and
 * leaves all other popup settings to the base builder.
 */
package app.ui.menu;

import android.content.Context;

import cn.jalvanex.pet.R;

import com.hjq.base.BasePopupWindow;

/**
 *    desc   : 弹窗 Builder 类
 */
public final class PopupBuilders {

    /**
     * 复制到弹窗
     */
    public static final class CopyPopupBuilder extends BasePopupWindow.Builder<CopyPopupBuilder> {

        public CopyPopupBuilder(Context context) {
            super(context);
            setContentView(R.layout.copy_popup);

        }
    }
}
