/*
 * Hosts the Creation editor view full screen in portrait and hands it the name, code and neu
 * extras. Back toggles a translucent dialog whose buttons save, leave, play, or switch editor
 * settings. Every show or hide of the dialog goes through dialogState, which pauses the view's
 * drawing thread while the dialog shows and starts a fresh one when it hides. onPause and onResume
 * pause and resume the same thread around the activity's life. Leaving removes the dismiss
 * listener first, so the final dismiss does not restart the thread.
 */
package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.lorderix.Coldy.Creation;
import com.lorderix.Coldy.Zubehor.ButtonSound;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

/**
 * Runs the level editor. Extras: EIGENES_LVL (name), CODE (a level code, may be "") and neu. Back
 * opens the dialog_create dialog: resume, save, leave without saving, play, and the grid and
 * advanced switches.
 */
public class CreationActivity extends Activity implements OnClickListener, DialogInterface.OnDismissListener {

	/**
	 * firstStart stays true until the first onPause, so the first onResume leaves starting the
	 * thread to surfaceCreated in Creation; dialogIsActive mirrors whether the dialog is shown.
	 */
	private boolean firstStart = true, dialogIsActive = false;

	private Dialog dialog;
	private CheckBox cb_grid, cb_advanced;
	private ButtonSound soundButton;
	private SpeichernLaden DATA;
	private Creation creation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		creation = new Creation(this);
		setContentView(creation);
		soundButton = new ButtonSound(this);
		DATA = new SpeichernLaden(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle extras = getIntent().getExtras();
		// The extras and the CODE extra must both be present, because setFromIntent calls equals
		// on the code.
		creation.setFromIntent(extras.getString("EIGENES_LVL"), extras.getString("CODE"), extras.getBoolean("neu"));

		// ----------Dialog----------------
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.dialog_create);
		dialog.hide();
		// A dismiss that leave did not start, such as the dialog's own back key, runs dialogState
		// while dialogIsActive is true, so the dialog is hidden and the thread resumes.
		dialog.setOnDismissListener(this);

		dialog.findViewById(R.id.cre_zuruck).setOnClickListener(this);
		dialog.findViewById(R.id.cre_speichern).setOnClickListener(this);
		dialog.findViewById(R.id.cre_nicht_speichern).setOnClickListener(this);
		dialog.findViewById(R.id.cre_play).setOnClickListener(this);
		cb_grid = dialog.findViewById(R.id.checkBox_grid);
		cb_advanced = dialog.findViewById(R.id.checkBox_advanced);
		cb_grid.setChecked(DATA.getCreationSettings(1));
		cb_advanced.setChecked(DATA.getCreationSettings(2));
		cb_grid.setOnClickListener(this);
		cb_advanced.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		creation.pauseThread();
		firstStart = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!firstStart)
			creation.resumeThread();
	}

	@Override
	public void onClick(View v) {
		soundButton.play();
		switch (v.getId()) {
		case R.id.cre_zuruck:
			dialogState();
			break;
		case R.id.cre_speichern:
			creation.speichern();
			leave(new Intent(this, CreationMenuActivity.class));
			break;
		case R.id.cre_nicht_speichern:
			leave(new Intent(this, CreationMenuActivity.class));
			break;
		case R.id.cre_play:
			// Saved first because the game gets only the level name and the CREATE and EIGLVL
			// flags, not the objects, so it must find the level in storage.
			creation.speichern();
			Intent play = new Intent(this, GameActivity.class);
			play.putExtra("EIGENES_LVL", creation.EIGENES_LVL_NAME);
			play.putExtra("CREATE", true);
			play.putExtra("EIGLVL", true);
			leave(play);
			break;
		case R.id.checkBox_grid:
			// Each click flips the stored setting, and the stored value is then read back into the
			// view so that onDraw's grid follows it; the advanced case below only stores its
			// setting.
			DATA.setCreationSettings(1);
			creation.options.opt_raster = DATA.getCreationSettings(1);
			break;
		case R.id.checkBox_advanced:
			DATA.setCreationSettings(2);
			break;
		}
	}

	private void leave(Intent intent) {
		dialog.setOnDismissListener(null);
		dialog.dismiss();
		startActivity(intent);
		// finish() takes the editor off the back stack, so back from the started screen does not
		// return here.
		finish();
	}

	@Override
	public void onBackPressed() {
		dialogState();
	}

	/**
	 * The thread is paused while the dialog shows.
	 */
	public void dialogState() {
		if (dialogIsActive) {
			dialog.hide();
			dialogIsActive = false;
			creation.resumeThread();
		} else {
			// Pausing clears the loop flag so the surface loop ends while the dialog covers the
			// view; the later resumeThread builds a new CreationThread.
			creation.pauseThread();
			dialog.show();
			dialogIsActive = true;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dialogState();
	}
}
