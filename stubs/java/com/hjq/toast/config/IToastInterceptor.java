/* Stand-in for the Toast library (com.hjq.toast): sees every toast text before it is shown and may stop it. */
package com.hjq.toast.config;

/**
 * Called with each text about to be shown; returning true stops that toast.
 */
public interface IToastInterceptor {

    boolean intercept(CharSequence text);
}
