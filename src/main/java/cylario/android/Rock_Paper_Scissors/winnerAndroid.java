/*
 * Shows the Android-wins screen on top of the game's own setup from the inherited onCreate. It
 * reports RESULT_OK and finishes when its image is tapped, which returns control to the game's
 * onActivityResult.
 */
package cylario.android.Rock_Paper_Scissors;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class winnerAndroid extends Rock_Paper_Scissors{
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidwin);
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
         Log.d("DEBUGTAG", "Extras is full");
         }
      else{
    	  Log.d("DEBUGTAG", "Extras is empty");
      }
      int winner = extras.getInt(KEY_WINNER);
      Log.d("DEBUGTAG", "This is "+winner);
      Intent i = new Intent();
      // The result is set at creation as well, so leaving with the back button also returns
      // RESULT_OK.
      setResult(RESULT_OK, i);
        ImageView androidWin = (ImageView) findViewById(R.id.androidwins);
	      	androidWin.setOnClickListener(winListener);
    }
    
	/**
	 * Tapping the image ends this screen, and the game then restores its buttons.
	 */
	public View.OnClickListener winListener = new View.OnClickListener() {			
		public void onClick(View v) {
			Intent i = new Intent ();
			setResult(RESULT_OK, i);
			finish();
		}
	};

}
