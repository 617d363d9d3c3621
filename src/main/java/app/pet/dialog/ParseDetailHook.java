package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import com.googlecode.mp4parser.AbstractBox;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class ParseDetailHook {

    /**
     * Runs the parse-detail aspect's before-advice only when the listener is also an AbstractBox;
     * otherwise does nothing.
     */
    public static void checkParseDetail(UserProtocolDialog.UserProtocolListener dialog, BaseDialog baseDialog) {
        if (dialog instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(UserProtocolDialog.UserProtocolListener.joinPoint, dialog, dialog, baseDialog));
        }
    }
}
