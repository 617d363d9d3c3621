package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import com.googlecode.mp4parser.AbstractBox;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class AlertOnlyTitleDialogAspect {

    // onCancel 执行前交给 RequiresParseDetailAspect 处理
    public static void beforeCancel(AlertOnlyTitleDialog.AlertOnlyTitleListener listener, BaseDialog dialog) {
        // The before-advice runs only for listeners that are instances of AbstractBox; any other listener
        // skips it silently.
        if (listener instanceof AbstractBox) {
            // The listener is passed as both the this and target object of the join point, with
            // the dialog as its single argument.
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(AlertOnlyTitleDialog.AlertOnlyTitleListener.pointcut, listener, listener, dialog));
        }
    }
}
