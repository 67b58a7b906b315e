/*
 * Checks that the launched game screen has clickable move buttons, shows the greeting string, and
 * runs fullscreen in landscape.
 */
package cylario.android.Rock_Paper_Scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsGameScreenFullscreenLandscape() {
        Rock_Paper_Scissors game = Robolectric.buildActivity(Rock_Paper_Scissors.class).setup().get();

        // Each of the three move buttons needs a click listener to start a round.
        for (int id : new int[] {R.id.rocksmall, R.id.papersmall, R.id.scissorssmall}) {
            assertTrue(game.findViewById(id).hasOnClickListeners());
        }
        assertEquals(game.getString(R.string.hello),
                ((TextView) game.findViewById(R.id.text)).getText().toString());
        // Only the fullscreen bit of the window flags is tested; any other flags are ignored.
        assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The activity itself requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
    }
}
