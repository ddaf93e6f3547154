/*
 * Shows the player's saved custom levels as a scrollable list on a SurfaceView, with a header bar
 * and a final row for creating a new level. The constructor calls initialisieren, which reads the
 * save folder through DateienAusOrdnerLaden and builds one row per file plus the create row.
 * onDraw and onTouchEvent share the rows, the scroll offset and two selection modes, delete and
 * export. Touches open a level in GameActivity, open the editor in CreationActivity, or share or
 * delete the selected files. A CreationMenuThread is started and stopped by the surface callbacks
 * and by pauseThread/resumeThread.
 */
package com.lorderix.Coldy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.InputMethodManager;

import com.lorderix.Coldy.ActivitiesFree.CreationActivity;
import com.lorderix.Coldy.ActivitiesFree.CreationMenuActivity;
import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Threads.CreationMenuThread;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.ButtonSound;
import com.lorderix.Coldy.Zubehor.ColdyInfo;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class CreationMenu extends SurfaceView implements Runnable, SurfaceHolder.Callback {

	/**
	 * Full paths of every entry in the save folder; index i matches row slot[i] for every row
	 * except the last.
	 */
	private ArrayList<String> files;
	private Paint paint = new Paint(), p_rand = new Paint(), p_text = new Paint();

	private Bitmap bm_background, bm_pfeil_back;
	private Objekt obj_touch_back;
	private GraphicObject obj_add, obj_export;
	private Objekt menu;
	private GraphicObject obj_delete;
	/**
	 * At most one mode is on after any touch handler here, because turning one on turns the other
	 * off.
	 */
	private boolean delete_auswahl = false, export_auswahl = false;
	/**
	 * Y of the first row; row i sits at 12% of the height times i plus this offset.
	 */
	private float scrollOffset;
	private float touchY;
	private int anzahl_gesp_spiele = 0;
	/**
	 * Holds anzahl_gesp_spiele + 1 rows; the extra last row is the create/confirm row.
	 */
	private Objekt[] slot;
	/**
	 * Index anzahl_gesp_spiele stays null in all three arrays, so loops that touch them stop
	 * before the last row.
	 */
	private GraphicObject[] obj_edit, obj_icon, obj_hackal;
	private LinearGradient LG_create, LG_delete, LG_export;

	/**
	 * Set by dialog_show and never cleared in this class.
	 */
	public boolean SHOW_DIALOG = false;

	private Shader shader;

	/**
	 * Finger Y and scroll offset captured on ACTION_DOWN, so a drag moves the list by the distance
	 * from where it started.
	 */
	private float startTY;

	private float startScrollOffset;

	private Context context;
	private ColdyInfo SHOW_PRO;
	private ButtonSound soundButton;
	private SpeichernLaden DATA;
	private CreationMenuThread _thread;
	private Allgemein general;

	public CreationMenu(Context con) {
		super(con);
		this.context = con;
		this.soundButton = new ButtonSound(con);
		this.DATA = new SpeichernLaden(this.context);
		getHolder().addCallback(this);
		_thread = new CreationMenuThread(getHolder(), this);
		setFocusable(true);

		general = new Allgemein(context);

		// The panel is sized at 90% by 85% of the screen. While it is set, drawing and touch go
		// only to the panel and not to the list.
		this.SHOW_PRO = new ColdyInfo(context, true, general.width / 100f * 90f, general.height / 100f * 85f, general.ResString(R.string.zuGooglePlay));
		this.SHOW_PRO.setText(general.ResString(R.string.proversion_eigeneWelt));

		// Must come after general is assigned, because all sizes are derived from general.width
		// and general.height.
		initialisieren();

	}

	/**
	 * Builds all geometry as percentages of the screen. For example, with a height of 1000, each
	 * row is 120 tall, row 0 starts at 120 just below the header, and row 2 starts at 360.
	 */
	public void initialisieren() {

		DateienAusOrdnerLaden();

		// The arrays are sized from the count that DateienAusOrdnerLaden just set, so that call
		// must come first.
		this.slot = new Objekt[this.anzahl_gesp_spiele + 1];
		this.obj_edit = new GraphicObject[this.anzahl_gesp_spiele + 1];
		this.obj_icon = new GraphicObject[this.anzahl_gesp_spiele + 1];
		this.obj_hackal = new GraphicObject[this.anzahl_gesp_spiele + 1];

		p_rand.setStrokeWidth(general.height / 100f * 0.125f);
		p_rand.setStyle(Paint.Style.STROKE);
		p_rand.setARGB(255, 0, 0, 0);
		p_rand.setAntiAlias(true);

		paint.setAntiAlias(true);

		p_text.setARGB(255, 100, 100, 100);
		// This size holds only until the first frame, because onDraw resets the text size to 4% of
		// the height.
		p_text.setTextSize(context.getResources().getDimension(R.dimen.creationmenu_slots));
		p_text.setAntiAlias(true);

		this.bm_background = general.ScaledBitmap(R.drawable.background, general.width, general.height);
		// If the bitmap is null, a fresh menu activity is started, but this method still runs to
		// its end.
		proof(this.bm_background);

		// The back hit area is the left half of the header, which is wider than the arrow bitmap.
		obj_touch_back = new Objekt(0, 0, general.width / 2f, general.height / 100f * 12f);

		menu = new Objekt(0, 0, general.width, general.height / 100f * 12f);
		// The three header icons are 10% wide, with their left edges at 56%, 71% and 86% of the
		// width.
		obj_add = new GraphicObject(general.ScaledBitmap(R.drawable.icon_new, (int) (general.width / 100f * 10f), (int) (general.height / 100f * 6f)), (int) (general.width / 100f * 56f),
				(int) (general.height / 100f * 3f));
		obj_delete = new GraphicObject(general.ScaledBitmap(R.drawable.icon_delete, (int) (general.width / 100f * 10f), (int) (general.height / 100f * 6f)), (int) (general.width / 100f * 71f),
				(int) (general.height / 100f * 3f));
		obj_export = new GraphicObject(general.ScaledBitmap(R.drawable.icon_export, (int) (general.width / 100f * 10f), (int) (general.height / 100f * 6f)), (int) (general.width / 100f * 86f),
				(int) (general.height / 100f * 3f));

		scrollOffset = general.height / 100f * 12f;

		for (int i = 0; i <= this.anzahl_gesp_spiele; i++) {
			slot[i] = new Objekt(0, general.height / 100f * 12f * i + scrollOffset, general.width, general.height / 100f * 12f);
			// The right 16% of each row is left out of its touch area, so a tap on the edit icon
			// at 86% does not also open the level.
			slot[i].TouchMarginRechts = general.width / 100f * 16f;
			if (i == this.anzahl_gesp_spiele) {
				String text = context.getString(R.string.LvlErstellen);
				if (delete_auswahl)
					text = context.getString(R.string.cm_delete) + "!";
				if (export_auswahl)
					text = context.getString(R.string.cm_export) + "!";
				slot[i].text = text;
			} else {

				// The row label is the path with the save-directory prefix, "/Coldy/", ".cldy" and
				// "/mnt" removed. For example, a path ending in "/Coldy/Castle.cldy" becomes
				// "Castle" once the prefix is gone.
				slot[i].text = files.get(i).replace(DATA.getDirectoryRemove(), "").replace("/Coldy/", "").replace(".cldy", "").replace("/mnt", "");
				obj_edit[i] = new GraphicObject(general.ScaledBitmap(R.drawable.icon_edit, (int) (general.width / 100f * 10f), (int) (general.height / 100f * 6f)), (int) (general.width
						/ 100f * 86f), slot[i].y);

				// The check icon sits exactly where the edit icon is; onDraw shows one or the
				// other depending on the mode.
				obj_hackal[i] = new GraphicObject(general.ScaledBitmap(R.drawable.icon_hackal, (int) (general.width / 100f * 10f), (int) (general.height / 100f * 6f)), (int) (general.width
						/ 100f * 86f), slot[i].y);

				obj_icon[i] = new GraphicObject(general.ScaledBitmap(R.drawable.icon_welt, (int) (general.width / 100f * 10f), (int) (general.height / 100f * 6f)),
						(int) (general.width / 100f * 4f), slot[i].y);
			}

		}
		// The back arrow is scaled to general.b wide and 7% of the height tall.
		bm_pfeil_back = general.ScaledBitmap(R.drawable.icon_left, general.b, general.height / 100f * 7f);

		// Each gradient runs from the mode's color at the top to dark blue at twice the header
		// height, so the header shows only its upper half.
		LG_delete = new LinearGradient(0, 0, 0, menu.getRectF().bottom * 2, Color.argb(255, 230, 0, 0), Color.argb(255, 7, 46, 61), Shader.TileMode.CLAMP);
		LG_export = new LinearGradient(0, 0, 0, menu.getRectF().bottom * 2, Color.argb(255, 0, 230, 0), Color.argb(255, 7, 46, 61), Shader.TileMode.CLAMP);
		LG_create = new LinearGradient(0, 0, 0, menu.getRectF().bottom * 2, Color.argb(255, 52, 182, 229), Color.argb(255, 7, 46, 61), Shader.TileMode.CLAMP);

	}

	/**
	 * Requires context to be a CreationMenuActivity; any other context fails on the cast.
	 */
	public void proof(Bitmap bm) {
		if (bm == null) {
			Log.d("Tja, NULL!", "Bitmap ist leer, spiel neu starten.");
			Intent intent = new Intent(context, CreationMenuActivity.class);
			context.startActivity(intent);
			((CreationMenuActivity) context).finish();
		}
	}

	@Override
	public void run() {
		// Advances each row, including the create row, only while no info panel is set.
		if (this.SHOW_PRO == null)
			for (int i = 0; i <= this.anzahl_gesp_spiele; i++) {
				slot[i].run();
			}
	}

	/**
	 * Replaces files with a new list, so any index into files taken before this call may no longer
	 * match a row.
	 */
	public void DateienAusOrdnerLaden() {
		File deinRootDir = new File(DATA.getDirectory());
		files = new ArrayList<String>();

		// the filter only collects the paths, listFiles' result is not used
		deinRootDir.listFiles(new FileFilter() {
			public boolean accept(File f) {
				files.add(f.getPath());
				return false;
			}

		});
		// Every entry is counted, whatever its name or type.
		this.anzahl_gesp_spiele = files.size();
		System.out.println("DATEIEN " + anzahl_gesp_spiele);
	}

	/**
	 * Clears only file rows; the create row's flag is left alone.
	 */
	public void slots_abwahlen() {
		for (int i = 0; i < this.anzahl_gesp_spiele; i++) {
			slot[i].ausgewahlt = false;
		}
	}

	/**
	 * Draws the rows first and the header last, so rows scrolled upward slide under the header.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(this.bm_background, 0, 0, paint);
		if (this.SHOW_PRO == null) {
			RectF linie;
			for (int i = 0; i <= this.anzahl_gesp_spiele; i++) {

				// Row positions are recomputed each frame from scrollOffset; this is the only
				// place a drag actually moves the rows.
				slot[i].y = general.height / 100f * 12f * i + scrollOffset;
				linie = new RectF(slot[i].getRectF().left, slot[i].getRectF().bottom - (general.height / 100f * 0.15f), slot[i].getRectF().right, slot[i].getRectF().bottom);
				canvas.drawRect(linie, paint);
				if (i == this.anzahl_gesp_spiele) {
					// The create row turns green while hovered. Its label is rebuilt each frame so
					// it follows the current mode.
					if (slot[i].hover)
						paint.setARGB(255, 110, 215, 120);
					else
						paint.setARGB(255, 255, 255, 255);
					canvas.drawRect(slot[i].getRectF(), paint);
					canvas.drawRect(slot[i].getRectF(), p_rand);
					paint.setARGB(255, 100, 100, 100);
					canvas.drawRect(linie, paint);

					if (slot[i].hover)
						p_text.setARGB(255, 255, 255, 255);
					else
						p_text.setARGB(255, 100, 100, 100);
					String text = context.getString(R.string.LvlErstellen);
					if (delete_auswahl)
						text = context.getString(R.string.cm_delete);
					if (export_auswahl)
						text = context.getString(R.string.cm_export);
					slot[i].text = text;
					p_text.setTextAlign(Paint.Align.CENTER);
					if (slot[i].text != null)
						canvas.drawText(slot[i].text, slot[i].xBMH(), slot[i].y + general.height / 100f * 8f, p_text);
				} else {
					if (slot[i].hover)
						paint.setARGB(255, 110, 186, 215);
					else
						paint.setARGB(255, 230, 230, 230);
					// Selection for deletion is shown in red and overrides the hover color.
					// Selection for export gets no fill change and is shown only by the check
					// icon.
					if (delete_auswahl && slot[i].ausgewahlt)
						paint.setARGB(255, 215, 110, 110);
					canvas.drawRect(slot[i].getRectF(), paint);
					canvas.drawRect(slot[i].getRectF(), p_rand);

					paint.setARGB(255, 100, 100, 100);
					canvas.drawRect(linie, paint);

					if (slot[i].TMPbeTOUCHed)
						p_text.setARGB(255, 255, 255, 255);
					else
						p_text.setARGB(255, 100, 100, 100);

					p_text.setTextAlign(Paint.Align.LEFT);
					// If files has fewer entries than rows, the row keeps its previous label
					// instead of crashing the frame.
					try {
						slot[i].text = files.get(i).replace(DATA.getDirectoryRemove(), "").replace("/Coldy/", "").replace(".cldy", "").replace("/mnt", "");
					} catch (IndexOutOfBoundsException e) {
						Log.d("FEHLER", e.toString());
					}
					canvas.drawText(slot[i].text, slot[i].x + general.width / 100f * 18f, slot[i].y + general.height / 100f * 8f, p_text);

					// In a selection mode, only selected rows get the check icon and the edit icon
					// is hidden. Outside those modes, every row shows the edit icon.
					if (delete_auswahl || export_auswahl) {
						obj_hackal[i].y = slot[i].yBMH() - obj_hackal[i].bitmap.getWidth() / 2;
						if (slot[i].ausgewahlt)
							obj_hackal[i].DRAW(canvas, 255);
					} else {
						obj_edit[i].y = slot[i].yBMH() - obj_icon[i].bitmap.getWidth() / 2;
						obj_edit[i].DRAW(canvas, 255);

					}

					// A thin divider at 83% of the width separates the edit or check icon area
					// from the rest of the row.
					paint.setStrokeWidth(0.25f);
					canvas.drawLine((int) (general.width / 100f * 83f), obj_icon[i].y - (general.height / 100f * 2f), (int) (general.width / 100f * 83f), obj_icon[i].yBit()
							+ (general.height / 100f * 2f), paint);
					paint.setStrokeWidth(0);
					obj_icon[i].y = slot[i].yBMH() - obj_icon[i].bitmap.getWidth() / 2;
					obj_icon[i].DRAW(canvas, 255);

				}
			}
			// The header color shows the mode: red for delete, green for export, blue otherwise.
			if (delete_auswahl)
				this.shader = this.LG_delete;
			else if (export_auswahl)
				this.shader = this.LG_export;
			else
				this.shader = this.LG_create;
			paint.setShader(this.shader);
			// With a shader set, the fill takes its colors from the gradient. Alpha 255 keeps the
			// gradient opaque.
			paint.setARGB(255, 50, 150, 150);
			canvas.drawRect(menu.getRectF(), paint);
			p_rand.setStrokeWidth(general.height / 100f * 0.25f);
			canvas.drawLine(0, menu.hohe, general.width, menu.hohe, p_rand);
			p_rand.setStrokeWidth(general.height / 100f * 0.125f);
			// The shader is cleared so that the back arrow and the next frame's row fills use
			// plain colors again.
			paint.setShader(null);
			p_text.setARGB(255, 255, 255, 255);
			// The header title uses 5% of the height, and the size is then left at 4% for the row
			// labels.
			p_text.setTextSize(general.height / 100f * 5f);

			p_text.setTextAlign(Paint.Align.LEFT);
			String text = context.getString(R.string.cm_create);
			if (delete_auswahl)
				text = context.getString(R.string.cm_delete);
			if (export_auswahl)
				text = context.getString(R.string.cm_export);
			canvas.drawText(text, menu.x + general.width / 100f * 13f, menu.y + general.height / 100f * 8f, p_text);
			p_text.setTextSize(general.height / 100f * 4f);

			obj_add.DRAW(canvas, 255);
			obj_delete.DRAW(canvas, 255);
			obj_export.DRAW(canvas, 255);
			canvas.drawBitmap(bm_pfeil_back, 0, general.height / 100f * 3f, paint);
		} else {
			SHOW_PRO.setXY(general.width / 100f * 5f, general.height / 100f * 5f);
			SHOW_PRO.DRAW(canvas);
		}
	}

	/**
	 * Every event is consumed, because both branches return true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.SHOW_PRO == null) {
			touchY = event.getY();

			// The create row is always hit-tested. File rows are tested only when their top
			// quarter is below the header, so taps on the header never reach hidden rows.
			slot[this.anzahl_gesp_spiele].TOUCH(event, 0, true, true, 0, 0);
			for (int i = 0; i < this.anzahl_gesp_spiele; i++)
				if (slot[i].y + (slot[i].hohe * 0.25f) > menu.yBit()) {
					slot[i].TOUCH(event, 0, true, true, 0, 0);
					obj_edit[i].TOUCH(event, 10, true, 0, 0);

				}

			// In a selection mode the add icon cancels the mode, as back does, instead of
			// opening the name dialog.
			if (obj_add.TOUCH(event, 10, false, 0, 0))
				if (!delete_auswahl && !export_auswahl)
					dialog_show();
				else
					backpressed();

			// The first tap on the delete icon enters delete mode and a second tap deletes the
			// selection. Setting the right margin to 0 makes the whole row selectable.
			if (obj_delete.TOUCH(event, 10, false, 0, 0))
				if (delete_auswahl)
					SUBMIT_delete();
				else {
					delete_auswahl = true;
					export_auswahl = false;
					for (int i = 0; i < this.anzahl_gesp_spiele; i++) {
						slot[i].TouchMarginRechts = 0;
					}
				}
			// Works like the delete icon but for export, and it switches delete mode off.
			if (obj_export.TOUCH(event, 10, false, 0, 0))
				if (export_auswahl)
					SUBMIT_export();
				else {
					export_auswahl = true;
					delete_auswahl = false;
					for (int i = 0; i < this.anzahl_gesp_spiele; i++) {
						slot[i].TouchMarginRechts = 0;
					}
				}
			// Passes the back tap to the activity, which may leave the menu or only cancel a mode
			// through backpressed.
			if (obj_touch_back.TOUCH(event, 0, false, true, 0, 0))
				((CreationMenuActivity) context).onBackPressed();

			// bewegen
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startTY = touchY;
				startScrollOffset = scrollOffset;
			}
			// Drags are handled only below the header and only when the create row extends past
			// the screen bottom. For example, at height 1000 with 10 files, a create row starting
			// at 1320 allows scrolling, but with 5 files it starts at 720 and ends at 840, so the
			// list stays fixed.
			if (MotionEvent.ACTION_MOVE == event.getAction() && touchY > menu.yBit())
				if (slot[this.anzahl_gesp_spiele].startY + slot[this.anzahl_gesp_spiele].hohe > general.height) {
					scrollOffset = (touchY - startTY) + startScrollOffset;
					// The offset is clamped between two bounds. The low bound keeps the bottom of
					// the last row from rising above the screen bottom. The high bound, 12% of the
					// height, stops the first row from moving below the header.
					// startY already holds the first offset, the header's height.
					if (scrollOffset + slot[this.anzahl_gesp_spiele].startY - menu.yBit() + slot[this.anzahl_gesp_spiele].hohe < general.height) {
						scrollOffset = general.height - (slot[this.anzahl_gesp_spiele].startY - menu.yBit() + slot[this.anzahl_gesp_spiele].hohe);
					} else if (scrollOffset > general.height / 100f * 12f) {
						scrollOffset = general.height / 100f * 12f;
					}
				}

			// touch-verarbeitung
			if (MotionEvent.ACTION_UP == event.getAction()) {
				// All rows are checked on lift, so a completed tap on any row acts exactly once
				// per ACTION_UP.
				for (int i = 0; i <= this.anzahl_gesp_spiele; i++) {

					if (slot[i].beTOUCHed) {
						if (i == this.anzahl_gesp_spiele) {
							if (delete_auswahl) {
								SUBMIT_delete();
							} else if (export_auswahl) {
								SUBMIT_export();
							} else

							if (!((CreationMenuActivity) context).dialogIsActive) {
								// This is skipped while the activity already shows its dialog, so
								// a second tap does not open it twice.
								dialog_show();
							}
						} else if (!delete_auswahl && !export_auswahl) {
							// Opening a level passes the row label as its name and finishes this
							// menu.
							soundButton.play();
							Intent intent = new Intent(context, GameActivity.class);
							intent.putExtra("EIGENES_LVL", slot[i].text);
							intent.putExtra("CREATE", true);
							intent.putExtra("EIGLVL", true);
							context.startActivity(intent);
							((CreationMenuActivity) context).finish();
						} else {
							// In a selection mode, a tap toggles the row's selection.
							if (slot[i].ausgewahlt)
								slot[i].ausgewahlt = false;
							else
								slot[i].ausgewahlt = true;
						}
					}

					if (i != this.anzahl_gesp_spiele) {
						if (obj_edit[i] != null)
							if (obj_edit[i].beTOUCHed) {
								if (!delete_auswahl && !export_auswahl) {
									// Editing an existing level skips the name checks and opens
									// the editor with an empty code string.
									createEDIT(false, slot[i].text, "");
								}
							}
					}
				}
				return true;
			} else

				return true;
		} else {
			// While the info panel is shown, any nonzero result from the panel opens the intent
			// built by general.intent_google_game_pro.
			if (this.SHOW_PRO.TOUCH(event) != 0) {
				soundButton.play();
				context.startActivity(general.intent_google_game_pro());
			}
			return true;
		}
	}

	/**
	 * Files are deleted by their stored path first, and the list is reloaded afterwards. Reloading
	 * earlier would shift the indices away from the rows being read.
	 */
	public void SUBMIT_delete() {
		export_auswahl = false;
		for (int i = 0; i < this.anzahl_gesp_spiele; i++) {
			slot[i].TouchMarginRechts = general.width / 100f * 16f;
		}

		for (int i = 0; i < this.anzahl_gesp_spiele; i++) {
			if (slot[i].ausgewahlt) {
				// The deletion result is ignored, so a file that cannot be removed still clears
				// its selection.
				new File(files.get(i)).delete();
				DATA.deleteFile(slot[i].text);
			}
		}
		DateienAusOrdnerLaden();
		this.slots_abwahlen();
		delete_auswahl = false;
	}

	/**
	 * Shares each selected level in turn, with one chooser per selection. Each shared text is the
	 * export message followed by the level data that lvlFileLaden returns for the row label.
	 */
	public void SUBMIT_export() {
		delete_auswahl = false;

		for (int i = 0; i < this.anzahl_gesp_spiele; i++) {
			slot[i].TouchMarginRechts = general.width / 100f * 16f;
		}

		for (int i = 0; i < this.anzahl_gesp_spiele; i++)
			if (slot[i].ausgewahlt) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, this.context.getString(R.string.ownlvl_exportText) + " " + DATA.lvlFileLaden(slot[i].text));
				sendIntent.setType("text/plain");
				context.startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
			}
		DateienAusOrdnerLaden();
		this.slots_abwahlen();
		export_auswahl = false;
	}

	/**
	 * Shows the keyboard before the activity switches to its name dialog.
	 */
	public void dialog_show() {
		this.keyboardToggle();
		this.SHOW_DIALOG = true;
		((CreationMenuActivity) this.context).dialogState();
	}

	public void keyboardToggle() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles rather than shows, so calling it while the keyboard is open would hide it.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * neu marks a new level. A new name is refused if it matches an existing file or is empty, and
	 * then the dialog is shown again with the error text. The duplicate check runs first, so an
	 * empty name is only reported when no file strips down to "".
	 */
	public void createEDIT(boolean neu, String name, String code) {
		if (neu && this.checkVergeben(name)) {
			((CreationMenuActivity) this.context).hinweis.setText(this.context.getString(R.string.ownlvl_fehler_nameBereitsVorhanden));
			((CreationMenuActivity) this.context).dialogState();
		} else if (neu && name.equals("")) {
			((CreationMenuActivity) this.context).hinweis.setText(this.context.getString(R.string.ownlvl_fehler_nameLeer));
			((CreationMenuActivity) this.context).dialogState();
		} else {
			// Only the new-level path came through the dialog that opened the keyboard, so only
			// that path hides it.
			if (neu) {
				InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
			}

			soundButton.play();
			// wechseln
			Intent intent = new Intent(this.context, CreationActivity.class);
			intent.putExtra("EIGENES_LVL", name);
			intent.putExtra("CODE", code);
			intent.putExtra("neu", neu);
			this.context.startActivity(intent);
			((CreationMenuActivity) this.context).finish();
		}
	}

	/**
	 * Strips paths like the row labels do but leaves "/mnt" in place, so a name is seen as taken
	 * only when the stripped path matches it exactly.
	 */
	public boolean checkVergeben(String name) {
		Boolean bool = false;
		for (int i = 0; i < this.files.size(); i++)
			if (this.files.get(i).replace("/Coldy/", "").replace(".cldy", "").replace(DATA.getDirectoryRemove(), "").equals(name))
				bool = true;

		return bool;
	}

	/**
	 * Returns false when the press only cancelled a selection mode and true when no mode was on,
	 * so the caller can tell whether to leave the menu.
	 */
	public boolean backpressed() {
		boolean bool = true;
		if (this.delete_auswahl) {
			bool = false;
			delete_auswahl = false;
		}
		if (this.export_auswahl) {
			bool = false;
			export_auswahl = false;
		}
		// Leaving a selection mode gives the edit icon its place again.
		for (int i = 0; i < this.anzahl_gesp_spiele; i++)
			slot[i].TouchMarginRechts = general.width / 100f * 16f;
		return bool;
	}

	/**
	 * Stops the loop and blocks until the thread ends, retrying whenever the join is interrupted.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		_thread.setRunning(false);

		boolean retry = true;
		while (retry) {
			try {
				_thread.interrupt();
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this._thread.setRunning(true);
		// A Thread can be started only once, so start is called only on a thread that was never
		// started.
		if (_thread.getState() == Thread.State.NEW) {
			_thread.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void pauseThread() {
		System.out.println("CREATION-MENU: paused");
		this._thread.run = false;
	}

	/**
	 * A new thread is created because a thread that has ended cannot be started again. Because it
	 * is already started, surfaceCreated will not start it a second time.
	 */
	public void resumeThread() {
		System.out.println("CREATION-MENU: resumed");
		this._thread = new CreationMenuThread(getHolder(), this);
		this._thread.run = true;
		this._thread.start();
	}

}
