/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.manager): the kinds of chat rows the message
   list uses. Kinds added by the app are asked first, in the order added, then the kit's image
   kind, then the default kind (text, which also takes every other message). */
package com.hyphenate.easeui.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageTypeSetManager {

    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();

    private final List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> delegates = new ArrayList<>();
    private Class<? extends EaseMessageAdapterDelegate<?, ?>> defaultDelegate = EaseTextAdapterDelegate.class;

    private EaseMessageTypeSetManager() {
    }

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (type != null && !delegates.contains(type)) {
            delegates.add(type);
        }
        return this;
    }

    public synchronized EaseMessageTypeSetManager setDefaultMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (type != null) {
            defaultDelegate = type;
        }
        return this;
    }

    /** New instances of every kind, the default one last. */
    @SuppressWarnings("unchecked")
    public synchronized List<EaseMessageAdapterDelegate<EMMessage, RecyclerView.ViewHolder>> createDelegates() {
        List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> types = new ArrayList<>(delegates);
        if (!types.contains(EaseImageAdapterDelegate.class)) {
            types.add(EaseImageAdapterDelegate.class);
        }
        types.remove(defaultDelegate);
        types.add(defaultDelegate);
        List<EaseMessageAdapterDelegate<EMMessage, RecyclerView.ViewHolder>> result = new ArrayList<>();
        for (Class<? extends EaseMessageAdapterDelegate<?, ?>> type : types) {
            try {
                result.add((EaseMessageAdapterDelegate<EMMessage, RecyclerView.ViewHolder>) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create message type " + type.getName(), e);
            }
        }
        return result;
    }
}
