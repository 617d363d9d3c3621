/*
 * Static hooks that report PlayerView steps (start, pause, stop, seek, release, reset) to
 * RequiresParseDetailAspect. Each method first checks whether the listener is also an AbstractBox,
 * and does nothing if it is not. Otherwise it builds an AspectJ join point with Factory.makeJP
 * from the matching static-part constant on PlayerEventListener, and passes it to the aspect's
 * before advice. The methods share no state and differ only in which constant they use.
 */
package app.ui;

import cn.jalvanex.pet.widget.PlayerView;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.aspectj.runtime.reflect.Factory;

public final class PlayerViewHooksKt {
    public static final void beforeStart(PlayerView.PlayerEventListener playerEventListener, PlayerView playerView) {
        if (playerEventListener instanceof AbstractBox) {
            // aspectOf() returns the aspect's single instance; makeJP takes the static part, then
            // this and target (both the listener), then the one argument (the PlayerView).
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(PlayerView.PlayerEventListener.BEFORE_START, playerEventListener, playerEventListener, playerView));
        }
    }

    public static final void beforePause(PlayerView.PlayerEventListener playerEventListener, PlayerView playerView) {
        if (playerEventListener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(PlayerView.PlayerEventListener.BEFORE_PAUSE, playerEventListener, playerEventListener, playerView));
        }
    }

    public static final void beforeStop(PlayerView.PlayerEventListener playerEventListener, PlayerView playerView) {
        if (playerEventListener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(PlayerView.PlayerEventListener.BEFORE_STOP, playerEventListener, playerEventListener, playerView));
        }
    }

    public static final void beforeSeek(PlayerView.PlayerEventListener playerEventListener, PlayerView playerView) {
        if (playerEventListener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(PlayerView.PlayerEventListener.BEFORE_SEEK, playerEventListener, playerEventListener, playerView));
        }
    }

    public static final void beforeRelease(PlayerView.PlayerEventListener playerEventListener, PlayerView playerView) {
        if (playerEventListener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(PlayerView.PlayerEventListener.BEFORE_RELEASE, playerEventListener, playerEventListener, playerView));
        }
    }

    public static final void beforeReset(PlayerView.PlayerEventListener playerEventListener, PlayerView playerView) {
        if (playerEventListener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(PlayerView.PlayerEventListener.BEFORE_RESET, playerEventListener, playerEventListener, playerView));
        }
    }
}
