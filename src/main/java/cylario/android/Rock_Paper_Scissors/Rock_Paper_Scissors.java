/*
 * Plays one round of rock-paper-scissors per tap. Each of the three image buttons draws a number
 * from 0 to 99, and result() compares it with the player's choice to get a winner code (0 Android,
 * 1 draw, 2 player), which it stores in the static winnerConst. displayAndroidChoice() then shows
 * Android's pick full screen. Two seconds later mUpdateTimeTask reads winnerConst and starts the
 * matching result screen with request code RESULT, and onActivityResult rebuilds the buttons when
 * that screen returns. The result screens subclass this activity, so they share winnerConst and
 * run this onCreate first.
 */
package cylario.android.Rock_Paper_Scissors;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Random;

public class Rock_Paper_Scissors extends Activity {
	/**
	 * Static, so every instance, including the result-screen subclasses, sees one value; it
	 * carries the outcome from result() to the delayed task.
	 */
	public static int winnerConst = 0;
	/**
	 * Request code given to every result screen; onActivityResult restores the game only for this
	 * value.
	 */
	public static int RESULT = 3;
	protected static final String KEY_WINNER = null;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features have to be requested before setContentView below, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ImageView rockBtn = (ImageView) findViewById(R.id.rocksmall);
        ImageView paperBtn = (ImageView) findViewById(R.id.papersmall);
        ImageView scissorsBtn = (ImageView) findViewById(R.id.scissorssmall);
        rockBtn.setOnClickListener(rockListener);
        paperBtn.setOnClickListener(paperListener);
        scissorsBtn.setOnClickListener(scissorsListener);
        
    }
    
    
    /**
     * Returns a value from min to max inclusive: nextInt(max - min + 1) + min gives 0..99 for (0,
     * 99). Three values come from one freshly seeded generator, and the first only decides whether
     * the second or third is returned.
     */
    public int random(int min, int max){
    	// A new Random is seeded from the clock on every call, so the 2 ms pause moves the clock
    	// on between rapid calls and keeps their seeds apart.
    	try {Thread.sleep(2);}
    	catch (InterruptedException ex) 
         { ex.printStackTrace(); } 
        Random randomizer = new Random(System.currentTimeMillis());
        int randomValue = randomizer.nextInt(max - min + 1) + min;
        Log.d("DEBUGTAG", "randomValue = "+randomValue);
        int  randomValue2 = randomizer.nextInt(max - min + 1) + min;
        int  randomValue3 = randomizer.nextInt(max - min + 1) + min;
        // For example, a first draw of 12 returns the second draw, and a first draw of 50 or more
        // returns the third.
        if (randomValue < 50){
        	return randomValue2;
        }
        else{
        	return randomValue3;
        }
    }
    
    
    /**
     * Reads randomValue in three bands, the same ones displayAndroidChoice uses for Android's
     * pick: 0–33 rock, 34–66 paper, 67–99 scissors. For example, "rock" against 80 meets Android's
     * scissors and gives 2. A choice other than the three strings leaves the previous winnerConst
     * in place.
     */
    public int result(String playerChoice, int randomValue){
    	int playerScoreLiveValue = 0; 
    	int winner = winnerConst;
        if(playerChoice.equals("rock") && randomValue <= 33){
        	//DRAW
        	winner = 1;
        	Log.d("DEBUGTAG", "Winner is DRAW");
        }
        else if (playerChoice.equals("rock") && randomValue <= 66 && randomValue > 33){
        	//ANDROID WINS
        	winner = 0;
        	Log.d("DEBUGTAG", "Winner is Android");
        }
        else if (playerChoice.equals("rock") && randomValue > 66){
        	//PLAYER WINS
        	winner = 2;
        	Log.d("DEBUGTAG", "Winner is Player");
        	playerScoreLiveValue++;
        }
        else if (playerChoice.equals("paper") && randomValue <= 33){
        	//PLAYER WINS
        	winner = 2;
        	Log.d("DEBUGTAG", "Winner is Player");
        	playerScoreLiveValue++;
        }
        else if (playerChoice.equals("paper") && randomValue <= 66 && randomValue > 33){
        	//DRAW
        	winner = 1;
        	Log.d("DEBUGTAG", "Winner is DRAW");
        }
        else if (playerChoice.equals("paper") && randomValue > 66){
        	//ANDROID WINS
        	winner = 0;
        	Log.d("DEBUGTAG", "Winner is Android");
        }
        else if (playerChoice.equals("scissors") && randomValue <= 33){
        	//ANDROID WINS
        	winner = 0;
        	Log.d("DEBUGTAG", "Winner is Android");
        }
        else if (playerChoice.equals("scissors") && randomValue <= 66 && randomValue > 33){
        	//PLAYER WINS
        	winner = 2;
        	Log.d("DEBUGTAG", "Winner is Player");
        	playerScoreLiveValue++;
        }
        else if (playerChoice.equals("scissors") && randomValue > 66){
        	//DRAW
        	winner = 1;
        	Log.d("DEBUGTAG", "Winner is DRAW");
        }
        // Written to the static field because mUpdateTimeTask reads the outcome from here two
        // seconds later, not from this return value.
        winnerConst = winner;
        return winner;
       }
    

    
    /**
     * Each listener runs one full round: draw, judge, show. The local winner is overwritten by
     * result() before it is used.
     */
    public View.OnClickListener rockListener = new View.OnClickListener() {
		public void onClick(View v) {
			int winner = winnerConst;
			Log.d("DEBUGTAG","Rock");
			
			int randomValue = random(0,99);
			Log.d("DEBUGTAG", "Hello "+randomValue);
    		winner = result("rock", randomValue);
    		Log.d("DEBUGTAG", winner+"");
			displayAndroidChoice(randomValue, winner);			
		}
	};
    
	public View.OnClickListener paperListener = new View.OnClickListener() {
		public void onClick(View v) {
			int winner = winnerConst;
			Log.d("DEBUGTAG","Paper");
			int randomValue = random(0,99);
			Log.d("DEBUGTAG", "Hello "+randomValue);
			winner = result("paper", randomValue);
    		Log.d("DEBUGTAG", winner+"");    		
			displayAndroidChoice(randomValue, winner);
		}
	};
    
	public View.OnClickListener scissorsListener = new View.OnClickListener() {
		public void onClick(View v) {
			int winner = winnerConst;
			Log.d("DEBUGTAG","Scissors");
			int randomValue = random(0,99);
			Log.d("DEBUGTAG", "Hello "+randomValue);
			winner = result("scissors", randomValue);
			Log.d("DEBUGTAG", winner+"");  		
			displayAndroidChoice(randomValue, winner);
		}
	};

	private Handler mHandler = new Handler();
	
	/**
	 * Replaces the whole content view with Android's pick, which also removes the three buttons
	 * until onActivityResult puts them back, so no new round can start while this screen is
	 * showing.
	 */
	public void displayAndroidChoice(int randomValue, int winner){
		LinearLayout linLayout = new LinearLayout(Rock_Paper_Scissors.this); 
			if (randomValue <= 33){
				Bitmap androidRockBmp = BitmapFactory.decodeResource(getResources(), R.drawable.androidrock);
				BitmapDrawable bmd = new BitmapDrawable(androidRockBmp);	
				ImageView imageView = new ImageView(Rock_Paper_Scissors.this);
				imageView.setImageDrawable(bmd);
				linLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				setContentView(linLayout);											
				// Each branch schedules the same task, so the result screen opens 2000 ms after
				// Android's pick appears.
				mHandler.postDelayed(mUpdateTimeTask, 2000);
				}
			else if (randomValue > 33 && randomValue <= 66){
				Bitmap androidPaperBmp = BitmapFactory.decodeResource(getResources(), R.drawable.androidpaper);
				BitmapDrawable bmd = new BitmapDrawable(androidPaperBmp);
				ImageView imageView = new ImageView(Rock_Paper_Scissors.this);
				imageView.setImageDrawable(bmd);
				linLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				setContentView(linLayout);											
				mHandler.postDelayed(mUpdateTimeTask, 2000);
				}
			else{
				Bitmap androidScissorsBmp = BitmapFactory.decodeResource(getResources(), R.drawable.androidscissors);
				BitmapDrawable bmd = new BitmapDrawable(androidScissorsBmp);
				ImageView imageView = new ImageView(Rock_Paper_Scissors.this);
				imageView.setImageDrawable(bmd);
				linLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				setContentView(linLayout);											
				mHandler.postDelayed(mUpdateTimeTask, 2000);
				}	
	}

	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			// Reads the shared static winnerConst rather than a value handed over with the task,
			// so it reflects the most recent result() call.
			int winner = winnerConst;
			Intent i;
				if (winner == 0) {
					i = new Intent(Rock_Paper_Scissors.this, winnerAndroid.class);
					i.putExtra(KEY_WINNER, winner);
					// Request code RESULT makes onActivityResult rebuild the game when the result
					// screen finishes.
					startActivityForResult(i, RESULT);
				}
				else if (winner == 1) {
					i = new Intent(Rock_Paper_Scissors.this, winnerDraw.class);
					i.putExtra(KEY_WINNER, winnerConst);
					Log.d("DEBUGTAG","Thread sleep");
					startActivityForResult(i, RESULT);
				}
				else {
					i = new Intent(Rock_Paper_Scissors.this, winnerPlayer.class);
					i.putExtra(KEY_WINNER, winner);
					startActivityForResult(i, RESULT);
				}
				
		}
			
	};
	
	/**
	 * Drops a result screen still pending, so a game left before the 2 seconds starts none.
	 */
	protected void onDestroy(){
		mHandler.removeCallbacks(mUpdateTimeTask);
		super.onDestroy();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent i){
		super.onActivityResult(requestCode, resultCode, i);
		Log.d("DEBUGTAG", "Request code: " + requestCode + " result code: " + resultCode);
		
		// The result code is not checked, so the RESULT_OK from the win screens and the 3 from the
		// draw screen both restore the game.
		if (requestCode == RESULT){
			Log.d("DEBUGTAG", "onActivityResult");
	        // Brings back the layout and listeners that displayAndroidChoice replaced.
	        setContentView(R.layout.main);
	        ImageView rockBtn = (ImageView) findViewById(R.id.rocksmall);
	        ImageView paperBtn = (ImageView) findViewById(R.id.papersmall);
	        ImageView scissorsBtn = (ImageView) findViewById(R.id.scissorssmall);
	        rockBtn.setOnClickListener(rockListener);
	        paperBtn.setOnClickListener(paperListener);
	        scissorsBtn.setOnClickListener(scissorsListener);
		}
	}
}
