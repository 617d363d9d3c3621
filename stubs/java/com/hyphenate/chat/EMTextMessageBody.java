/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the body of a text message. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
