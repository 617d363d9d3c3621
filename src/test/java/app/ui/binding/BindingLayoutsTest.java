/*
 * Finds every generated view binding class in the app.ui.binding package on the test classpath and
 * calls its static inflate method. A layout that fails to inflate, or lacks a view its binding
 * expects, fails this single test, and the message lists every broken binding.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import cn.jalvanex.pet.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Themed with AppTheme so that theme attributes referenced by the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> names = new ArrayList<>();
        // Each classpath location of the package is read as a folder of class files, and the names
        // from all locations are merged.
        for (URL folder : Collections.list(getClass().getClassLoader().getResources("app/ui/binding"))) {
            names.addAll(Arrays.asList(new File(folder.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            // Skips everything but top-level binding classes; names containing $ are nested or
            // synthetic classes.
            if (!name.endsWith("Binding.class") || name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
            // getMethod sits outside the try, so a binding without a one-argument inflate stops
            // the test at once instead of being listed.
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                // The method is static, so the receiver is null.
                inflate.invoke(null, inflater);
                checked++;
            } catch (InvocationTargetException e) {
                // The deepest cause and its top stack frame are reported. Failures are collected
                // rather than thrown, so one run shows them all.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a vacuous pass when no binding class was found at all.
        assertTrue(checked > 0);
    }
}
