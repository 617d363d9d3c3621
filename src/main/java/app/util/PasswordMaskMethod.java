/*
 * Masks password text with a view of the source in which every character reads as a bullet while
 * the length is kept, so the field shows one dot per typed character.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    /**
     * Holds the source without copying; changes to it show through length.
     */
    public class MaskedCharSequence implements CharSequence {
        private final CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return '•'; // U+2022 BULLET
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Stays masked: a sub-range wraps the matching part of the source again.
            return new MaskedCharSequence(source.subSequence(start, end));
        }
    }
}
