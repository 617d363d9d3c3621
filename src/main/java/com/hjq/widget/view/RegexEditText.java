/*
 * An EditText that refuses any edit after which the whole text would no longer match a regular
 * expression. The pattern comes from the inputRegex attribute or from one of the preset rules
 * picked by regexType, and setInputRegex appends this view as an InputFilter. filter() then builds
 * the text that would result from each edit and accepts or drops it whole.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

import cn.jalvanex.pet.R;

/**
 *    desc   : 正则输入限制编辑框：只接受让整段文字仍符合正则的输入
 *             （XML 中用 app:regexType 选常用规则，或用 app:inputRegex 自定义）
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /** 手机号（只能以 1 开头，最多 11 位） */
    private static final String REGEX_MOBILE = "1\\d{0,10}";
    /** 中文（普通的中文字符） */
    private static final String REGEX_CHINESE = "[\\u4e00-\\u9fa5]*";
    /** 英文（大写和小写的英文） */
    private static final String REGEX_ENGLISH = "[a-zA-Z]*";
    /** 计数（非 0 开头的数字） */
    private static final String REGEX_COUNT = "[1-9]\\d*";
    /** 用户名（中文、英文、数字） */
    private static final String REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z0-9]*";
    /** 非空格的字符（不能输入空格） */
    private static final String REGEX_NONNULL = "\\S*";

    /** 正则表达式规则 */
    private Pattern pattern;

    public RegexEditText(@NonNull Context context) {
        this(context, null);
    }

    public RegexEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
        // A custom inputRegex wins; regexType is then ignored.
        if (array.hasValue(R.styleable.RegexEditText_inputRegex)) {
            setInputRegex(array.getString(R.styleable.RegexEditText_inputRegex));
        } else if (array.hasValue(R.styleable.RegexEditText_regexType)) {
            // Values 1 to 6 pick a preset; any other value leaves the field without a filter.
            int regexType = array.getInt(R.styleable.RegexEditText_regexType, 0);
            switch (regexType) {
                case 0x01:
                    setInputRegex(REGEX_MOBILE);
                    // Mobile and count presets also switch to a phone or number keyboard.
                    setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 0x02:
                    setInputRegex(REGEX_CHINESE);
                    break;
                case 0x03:
                    setInputRegex(REGEX_ENGLISH);
                    break;
                case 0x04:
                    setInputRegex(REGEX_COUNT);
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 0x05:
                    setInputRegex(REGEX_NAME);
                    break;
                case 0x06:
                    setInputRegex(REGEX_NONNULL);
                    break;
                default:
                    break;
            }
        }
        array.recycle();
    }

    /**
     * 设置输入正则; the filter is added next to the filters already set (e.g. android:maxLength).
     */
    private void setInputRegex(String regex) {
        // Null or empty input adds no filter, so all input is accepted.
        if (regex == null || "".equals(regex)) {
            return;
        }
        // Compiled once; a malformed expression throws here, while the view is being built.
        pattern = Pattern.compile(regex);

        // Appended after the existing filters, so limits such as android:maxLength still apply.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = this;
        setFilters(newFilters);
    }

    /**
     * {@link InputFilter}
     *
     * @param source        新输入的字符串
     * @param start         新输入的字符串起始下标
     * @param end           新输入的字符串终点下标
     * @param dest          输入之前文本框内容
     * @param destStart     在原字符串中的起始位置
     * @param destEnd       在原字符串中的终点位置
     * @return              输入内容（null 表示原样接受，"" 表示拒绝）
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        // No pattern means no restriction; null keeps the input as typed.
        if (pattern == null) {
            return null;
        }
        // 拼接出输入后的整段文字再校验
        String newText = dest.subSequence(0, destStart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(destEnd, dest.length());
        // 删除后为空的情况总是允许
        if ("".equals(newText) || pattern.matcher(newText).matches()) {
            return null;
        }
        // An empty result drops the whole insertion, so a pasted "12a" is refused entirely, not
        // trimmed.
        return "";
    }
}
