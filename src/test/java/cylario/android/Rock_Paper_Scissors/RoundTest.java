/*
 * Checks a round of the game in Robolectric. Tapping a move (or calling `result` then
 * `displayAndroidChoice`) shows Android's move in place of the buttons. About two seconds later
 * the matching result screen starts for result, with the outcome as an extra. That screen's tap
 * sets its result code and returns, which brings the buttons back. `result` maps a 0–99 value and
 * a choice to 0, 1 or 2 and also stores it in the static `winnerConst`.
 */
package cylario.android.Rock_Paper_Scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test starts with a freshly
     * set-up game activity.
     */
    private final Rock_Paper_Scissors game =
            Robolectric.buildActivity(Rock_Paper_Scissors.class).setup().get();

    /** Android's move as the game shows it: the one image that fills the content view. */
    private static ImageView shownImage(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the layout nesting: the content view's first child is a group, and that
        // group's first child is the single image.
        return (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static boolean shows(ImageView view, int drawable) {
        // Compares the decoded pixels with `sameAs`, because the shown drawable and a freshly
        // decoded resource are different objects even when they show the same image.
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(view.getResources(), drawable));
    }

    /** Plays Android's move through the game and returns the result screen it starts 2 s later. */
    private IntentForResult round(String choice, int randomValue, int androidMove) {
        // `result` runs first so its outcome, which also sets `winnerConst`, can be passed on to
        // the display step.
        game.displayAndroidChoice(randomValue, game.result(choice, randomValue));
        assertTrue(shows(shownImage(game), androidMove));
        // Nothing is started yet, which shows the result screen waits for the delayed post.
        assertNull(shadowOf(game).peekNextStartedActivityForResult());
        // Advancing the main looper by two seconds runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(game).getNextStartedActivityForResult();
    }

    private static <T extends Activity> T open(Class<T> screen, IntentForResult started) {
        // Checks that the intent targets the expected screen before building that screen from the
        // same intent.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    @Test
    public void tappingAMoveShowsAndroidsMoveThenStartsItsResultScreen() {
        // Indexed by outcome against the player's rock: 0 (Android wins) needs paper, 1 (draw)
        // needs rock, 2 (player wins) needs scissors.
        int[] androidMoveFor = {R.drawable.androidpaper, R.drawable.androidrock, R.drawable.androidscissors};
        Class<?>[] screenFor = {winnerAndroid.class, winnerDraw.class, winnerPlayer.class};

        game.findViewById(R.id.rocksmall).performClick();
        // The tap uses a random value, so the outcome is read back from the static field that
        // `result` sets.
        int winner = Rock_Paper_Scissors.winnerConst;
        // The move buttons are gone once Android's move is shown.
        assertNull(game.findViewById(R.id.rocksmall));
        assertTrue(shows(shownImage(game), androidMoveFor[winner]));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(screenFor[winner].getName(), started.intent.getComponent().getClassName());
        assertEquals(Rock_Paper_Scissors.RESULT, started.requestCode);
        assertEquals(winner, started.intent.getIntExtra(Rock_Paper_Scissors.KEY_WINNER, -1));
    }

    @Test
    public void androidWinsScreenReturnsOkOnTap() {
        // 50 falls in the paper band, and paper beats rock, so Android wins.
        winnerAndroid screen = open(winnerAndroid.class, round("rock", 50, R.drawable.androidpaper));
        assertNull(screen.findViewById(R.id.rocksmall));
        screen.findViewById(R.id.androidwins).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void drawScreenShowsDrawImageAndReturnsThreeOnTap() {
        // 10 falls in the rock band, so rock against rock is a draw.
        winnerDraw screen = open(winnerDraw.class, round("rock", 10, R.drawable.androidrock));
        ImageView image = shownImage(screen);
        assertTrue(shows(image, R.drawable.draw));
        image.performClick();
        assertTrue(screen.isFinishing());
        // The draw screen returns 3, which differs from `RESULT_OK` (-1).
        assertEquals(3, shadowOf(screen).getResultCode());
    }

    @Test
    public void playerWinsScreenReturnsOkOnTap() {
        // 90 falls in the scissors band, and rock beats scissors, so the player wins.
        winnerPlayer screen = open(winnerPlayer.class, round("rock", 90, R.drawable.androidscissors));
        assertNull(screen.findViewById(R.id.rocksmall));
        screen.findViewById(R.id.playerwins).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void returningFromAResultRestoresButtonsForASecondRound() {
        // Paper against 50 (paper) is a draw.
        IntentForResult first = round("paper", 50, R.drawable.androidpaper);
        // Feeding a result back to the game stands in for the result screen returning.
        shadowOf(game).receiveResult(first.intent, Activity.RESULT_OK, new Intent());

        for (int id : new int[] {R.id.rocksmall, R.id.papersmall, R.id.scissorssmall}) {
            assertTrue(game.findViewById(id).hasOnClickListeners());
        }
        // A second tap must start another result screen with the same request code.
        game.findViewById(R.id.scissorssmall).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Rock_Paper_Scissors.RESULT, shadowOf(game).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void resultFollowsTheRulesAtEachBandEdge() {
        // Android's move: 0-33 rock, 34-66 paper, 67-99 scissors. Outcome: 0 Android, 1 draw, 2 player.
        String[] choices = {"rock", "paper", "scissors"};
        // Values on both edges of each band. For example, rock against 33 is rock vs rock, a draw
        // (1), while rock against 34 meets paper, so Android wins (0).
        int[] values = {0, 33, 34, 66, 67, 99};
        int[][] expected = {
                {1, 1, 0, 0, 2, 2},
                {2, 2, 1, 1, 0, 0},
                {0, 0, 2, 2, 1, 1},
        };
        for (int c = 0; c < choices.length; c++) {
            for (int v = 0; v < values.length; v++) {
                String pair = choices[c] + " vs " + values[v];
                assertEquals(pair, expected[c][v], game.result(choices[c], values[v]));
                // The static field must agree with the return value after every call.
                assertEquals(pair, expected[c][v], Rock_Paper_Scissors.winnerConst);
            }
        }

        // An unknown choice against the rock band yields 1, the same as a draw.
        assertEquals(1, game.result("lizard", 10));
        assertEquals(1, Rock_Paper_Scissors.winnerConst);
    }
}
