/*
 * Shows the draw screen by replacing the draw layout with a full-screen image built in code.
 * Tapping that image finishes with result code 3, which the game accepts because it checks only
 * the request code.
 */
package cylario.android.Rock_Paper_Scissors;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class winnerDraw extends Rock_Paper_Scissors{
	public Intent intent;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is replaced again a few lines below by the image built in code, which is
        // what stays on screen.
        setContentView(R.layout.draw);
        Bundle extras = getIntent().getExtras();

        LinearLayout lineLayout = new LinearLayout(winnerDraw.this);
        Bitmap drawBmp = BitmapFactory.decodeResource(getResources(), R.drawable.draw);
		BitmapDrawable bmd = new BitmapDrawable(drawBmp);
		ImageView imageView = new ImageView(winnerDraw.this);
		imageView.setImageDrawable(bmd);
		lineLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(lineLayout);
		// The click listener is attached to the built image because the layout set earlier is no
		// longer shown.
		imageView.setOnClickListener(drawListener);
    }
    
    
	public View.OnClickListener drawListener = new View.OnClickListener() {			
		public void onClick(View v) {
			// The game ignores the result code, so 3 restores the buttons just as RESULT_OK does.
			setResult(3, intent);
			finish();
			Log.d("DEBUGTAG", "Finish");

		}
	};
	
	public void sleepMethod(){
	}
}
