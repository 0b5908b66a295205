/*
 * Composable lambda that lays out the player's scrolling list with key and UI event handling.
 * invoke pads a modifier and attaches a KeyEventHandler for play, pause, next and previous. It
 * then builds a UiEventHandler for episodes, chapters, title and selection, and hands the
 * modifier, list state and handler to sb.F_2.b. Both handlers get the same scope.
 */
package app.player2;

import app.player.UiEventHandler;
import java.util.List;
import keys.KeyEventHandler;

public final class PlayerScene implements mb.n_2 {
    public final float $padding;
    public final mb.a_2 $onPlay;
    public final mb.a_2 $onPause;
    public final mb.a_2 $onNext;
    public final mb.a_2 $onPrevious;
    public final List $episodes;
    public final androidx.compose.foundation.lazy.LazyListState $topBar;
    public final List $chapters;
    public final String $title;
    public final mb.k_2 $onSelect;
    public final X.Z_2 $scope;

    public PlayerScene(float padding, mb.a_2 onPlay, mb.a_2 onPause, mb.a_2 onNext, mb.a_2 onPrevious, List episodes, androidx.compose.foundation.lazy.LazyListState topBar, List chapters, String title, mb.k_2 onSelect, X.Z_2 scope) {
        this.$padding = padding;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
        this.$episodes = episodes;
        this.$topBar = topBar;
        this.$chapters = chapters;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.n_2 composerHolder = (X.n_2) obj;
        int changed = (Integer) obj2;
        X.s_2 composer = (X.s_2) composerHolder;
        // composer.T receives the low bit of changed and whether its low two bits differ from 2;
        // for changed = 2 these are 0 and false. When T returns false, only composer.W() runs.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            Object obj1;
            l0.n_2 modifier = B.A_2.l(G.e0_2.e(l0.k_2.a, this.$padding));
            mb.a_2 onPlay = this.$onPlay;
            boolean g = composer.g(onPlay);
            mb.a_2 onPause = this.$onPause;
            boolean g2 = g | composer.g(onPause);
            mb.a_2 onNext = this.$onNext;
            g2 |= composer.g(onNext);
            mb.a_2 onPrevious = this.$onPrevious;
            g2 |= composer.g(onPrevious);
            List episodes = this.$episodes;
            g2 |= composer.i(episodes);
            Object Q = composer.Q();
            X.f_2 empty = X.m.a;
            // A new KeyEventHandler is built and passed to m0 when any check on the four callbacks
            // or the episode list returns true, or when Q() returns X.m.a. Otherwise the object
            // from Q() is reused.
            if (g2 || Q == empty) {
                KeyEventHandler keyHandler = new KeyEventHandler(onPlay, onPause, onNext, onPrevious, this.$scope, episodes);
                composer.m0(keyHandler);
                obj1 = keyHandler;
            } else {
                obj1 = Q;
            }
            modifier = D0.d_2.e(modifier, (mb.k_2) obj1);
            G.g_2 i2 = G.i_2.g(15);
            // The UiEventHandler follows the same pattern, with checks on episodes, chapters,
            // title and onSelect, plus the constants 1.0F and true.
            g2 = composer.i(episodes) | composer.i(this.$chapters) | composer.g(this.$title) | composer.d(1.0F) | composer.h(true) | composer.g(this.$onSelect);
            Object Q2 = composer.Q();
            if (g2 || Q2 == empty) {
                Q2 = new UiEventHandler(episodes, this.$chapters, this.$title, this.$onSelect, this.$scope);
                composer.m0(Q2);
            }
            sb.F_2.b(modifier, this.$topBar, null, i2, null, null, false, null, (mb.k_2) Q2, composer, 24576, 492);
        } else {
            composer.W();
        }
        return Ya.C_2.a;
    }
}
