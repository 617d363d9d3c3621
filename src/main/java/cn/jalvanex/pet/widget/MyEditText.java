/*
 * An EditText that remembers mention names. When a backspace lands right after one of them, shown
 * with a leading @, it deletes the whole @name in one step and tells the listener which name was
 * removed. Backspaces reach deleteMention by two paths: DEL key events through dispatchKeyEvent,
 * and single-character deletes from a soft keyboard through the wrapped input connection. Either
 * path falls back to normal deletion when no mention matches. appendText must receive exactly the
 * text shown after @, including any trailing space, or the suffix match fails.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 评论输入框：记录 @ 的用户，删除键落在 “@昵称 ” 末尾时整段删除并回调被删的 “昵称 ”
 */
public class MyEditText extends AppCompatEditText {

    /** 已 @ 的文本（“昵称 ”，不含 @） */
    private final List<String> mentionTexts = new ArrayList<>();

    @Nullable
    private DeleteListener deleteListener;

    public MyEditText(@NonNull Context context) {
        super(context);
    }

    public MyEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置 @ 文本被整段删除的监听
     */
    public void setDeleteListener(@Nullable DeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * 在光标处插入文本
     */
    public void insertText(String text) {
        Editable editable = getText();
        if (editable == null || text == null) {
            return;
        }
        // Selection values can be -1, so they are clamped to 0. min and max put them in order,
        // because a selection dragged backwards has start after end. A selected range is replaced
        // by the text.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    /**
     * 记录一个 @ 的文本（“昵称 ”）；显示的 “@昵称 ” 由调用方插入
     */
    public void appendText(String text) {
        // Duplicates are ignored, so each text is held once.
        if (text != null && !mentionTexts.contains(text)) {
            mentionTexts.add(text);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Soft keyboards often delete through the connection instead of a DEL key event; key events
        // arrive in dispatchKeyEvent.
        return new InputConnectionWrapper(connection, true) {

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a one-character backward delete is treated as a backspace; longer or
                // forward deletes pass straight through. Returning true tells the keyboard the
                // delete was handled.
                if (beforeLength == 1 && afterLength == 0 && deleteMention()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is checked, so the matching ACTION_UP gets the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL && deleteMention()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 光标前面正好是一个 “@昵称 ” 时把它整段删除
     *
     * @return          是否删除了 @ 文本
     */
    private boolean deleteMention() {
        Editable editable = getText();
        int end = getSelectionEnd();
        // A selected range, or a cursor at position 0, is left to the default delete.
        if (editable == null || end <= 0 || getSelectionStart() != end) {
            return false;
        }
        String before = editable.subSequence(0, end).toString();
        for (String mention : mentionTexts) {
            String shown = "@" + mention;
            // Example: the text is "hi @Tom " with the cursor at 8 and "Tom " recorded. before
            // ends with "@Tom ", so characters 3 to 8 are removed, leaving "hi ".
            if (before.endsWith(shown)) {
                editable.delete(end - shown.length(), end);
                // Removing inside the for-each loop is followed at once by return, so the loop
                // never continues over the changed list.
                mentionTexts.remove(mention);
                if (deleteListener != null) {
                    deleteListener.onDelete(mention);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * @ 文本被删除的监听
     */
    public interface DeleteListener {

        /**
         * @param text          被删除的文本（“昵称 ”，不含 @）
         */
        void onDelete(String text);
    }
}
