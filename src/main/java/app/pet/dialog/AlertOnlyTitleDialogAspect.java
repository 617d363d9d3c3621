package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import d.l.a.a_2;
import d.n.b.BaseDialog;

import m.b.c.c.Factory;

public final class AlertOnlyTitleDialogAspect {

    // onCancel 执行前交给 RequiresParseDetailAspect 处理
    public static void beforeCancel(AlertOnlyTitleDialog.AlertOnlyTitleListener listener, BaseDialog dialog) {
        // The before-advice runs only for listeners that are instances of a_2; any other listener
        // skips it silently.
        if (listener instanceof a_2) {
            // The listener is passed as both the this and target object of the join point, with
            // the dialog as its single argument.
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(AlertOnlyTitleDialog.AlertOnlyTitleListener.pointcut, listener, listener, dialog));
        }
    }
}
